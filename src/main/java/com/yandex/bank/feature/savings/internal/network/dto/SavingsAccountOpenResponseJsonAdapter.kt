/*
 * Reads and writes SavingsAccountOpenResponse JSON with Moshi, where request_id is required and
 * non-null. fromJson keeps only request_id and skips any other key. It fails either when the value
 * is JSON null or when the key never appears.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SavingsAccountOpenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingsAccountOpenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("request_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    public override fun fromJson(reader: JsonReader): SavingsAccountOpenResponse {
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for request_id fails at once through unexpectedNull instead
                    // of being caught after the object ends.
                    requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
                            "request_id", reader)
                }
                -1 -> {
                    // Any other key is skipped together with its whole value, including nested
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject: if request_id was never seen, missingProperty reports it; for
        // example, the input {} fails here.
        return SavingsAccountOpenResponse(requestId = requestId ?: throw Util.missingProperty("requestId",
                "request_id", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: SavingsAccountOpenResponse?) {
        // Only a top-level null is rejected here; the requestId field itself cannot be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    public override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("SavingsAccountOpenResponse")
                .append(')') }
    }
}
