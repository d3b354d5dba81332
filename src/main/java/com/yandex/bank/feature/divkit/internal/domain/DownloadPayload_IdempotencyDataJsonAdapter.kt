/*
 * Reads and writes the idempotency object, whose single operation_key string is mandatory.
 * fromJson skips unknown keys and keeps the last operation_key when the key repeats.
 */
package com.yandex.bank.feature.divkit.internal.domain

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DownloadPayload_IdempotencyDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadPayload.IdempotencyData>() {

    private val options = JsonReader.Options.of(
        "operation_key"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "operationKey"
    )

    override fun fromJson(
        reader: JsonReader
    ): DownloadPayload.IdempotencyData {
        reader.beginObject()
        var operationKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, which is reported
                    // apart from the key being absent.
                    operationKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("operationKey", "operation_key", reader)
                }
            }
        }
        reader.endObject()
        // If operation_key never appeared, the local is still null, so missingProperty is thrown;
        // for example, {} or {"other":1} both fail here.
        return DownloadPayload
            .IdempotencyData(
                operationKey
                    ?: throw Util.missingProperty("operationKey", "operation_key", reader)
            )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DownloadPayload.IdempotencyData?
    ) {
        if (value == null) {
            // Rejects a null object instead of writing JSON null; use nullSafe() for nullable
            // values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operation_key")
        stringAdapter.toJson(writer, value.operationKey)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DownloadPayload.IdempotencyData)"
    }
}
