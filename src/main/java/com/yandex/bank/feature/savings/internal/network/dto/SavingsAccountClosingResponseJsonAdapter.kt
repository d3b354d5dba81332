/*
 * Converts SavingsAccountClosingResponse to and from a JSON object with one required request_id
 * string. fromJson reads keys until the object ends, keeps request_id and discards unknown keys
 * with their values, so extra server fields do no harm. A null or absent request_id fails the read
 * with an exception instead of yielding a partial response. toJson writes the single field back
 * under the same name.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class SavingsAccountClosingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingsAccountClosingResponse>() {
    /**
     * selectName returns 0 for request_id and -1 for every other key, which the when below
     * handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request_id")
    private val requestIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "requestId")
    override fun fromJson(reader: JsonReader): SavingsAccountClosingResponse {
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null is checked per value, so a present but null request_id throws even if a
                // later duplicate would be valid.
                0 -> requestId = requestIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestId", "request_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SavingsAccountClosingResponse(
            requestId = requestId ?: throw Util.missingProperty("requestId", "request_id",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsAccountClosingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * 51 = 21 + 29 + 1, the exact length of the built string, so the buffer never grows.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("SavingsAccountClosingResponse").append(')')
    }
}
