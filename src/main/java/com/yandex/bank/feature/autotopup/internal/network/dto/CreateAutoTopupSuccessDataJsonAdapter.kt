/*
 * Converts CreateAutoTopupSuccessData to and from a JSON object whose only known key is
 * request_id. Reading skips every other key and requires request_id to be present and non-null.
 * Writing emits exactly that one key.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateAutoTopupSuccessDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreateAutoTopupSuccessData>() {
    /**
     * The single option gives request_id index 0, and selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    override fun fromJson(reader: JsonReader): CreateAutoTopupSuccessData {
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here even though the key is present.
                0 -> requestId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requestId", "request_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps unexpected server fields from breaking parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} the loop never runs, requestId stays null, and missingProperty is thrown.
        return CreateAutoTopupSuccessData(
                requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAutoTopupSuccessData?) {
        // Writing a null value needs the nullSafe wrapper; without it this throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        stringAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CreateAutoTopupSuccessData").append(')')
    }
}
