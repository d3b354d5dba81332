/*
 * Reads and writes SavingsAccountOpeningStatusRequest as a JSON object holding one required
 * string, "request_id". Reading keeps the last request_id seen, skips any other key and builds the
 * request once the object closes; writing emits just that key.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SavingsAccountOpeningStatusRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SavingsAccountOpeningStatusRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("request_id")

    private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "requestId",
    )

    override fun fromJson(reader: JsonReader): SavingsAccountOpeningStatusRequest {
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, and a repeated key simply overwrites the earlier
                // value.
                0 -> requestId = requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "requestId",
                    "request_id",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without request_id, such as {}, arrives here with requestId still null and
        // throws a missing-property error.
        return SavingsAccountOpeningStatusRequest(
            requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsAccountOpeningStatusRequest?) {
        if (value_ == null) {
            // Null is refused rather than written as JSON null, so callers that need it must wrap
            // the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SavingsAccountOpeningStatusRequest"})"
}
