/*
 * Maps GetPreparedMirDataResponse to and from a JSON object with one required string field,
 * card_detail. fromJson scans every name in the object. It keeps card_detail and skips every other
 * name along with its value. It builds the response after the closing brace, and a null or missing
 * card_detail ends in an exception. toJson writes the one field through the same String adapter,
 * which is obtained from Moshi when the adapter is constructed.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetPreparedMirDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPreparedMirDataResponse>() {
    /**
     * card_detail is the only known name, so selectName returns 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_detail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "cardDetail")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetPreparedMirDataResponse {
        var cardDetail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here with both the Kotlin and the JSON name. If card_detail
                // appears twice, the later value replaces the earlier one.
                0 -> cardDetail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardDetail",
                        "card_detail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown fields are skipped whole, so a response with extra fields still
                    // parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without card_detail, for example {}, reaches this point with a null value and
        // fails with a missing-property error.
        return GetPreparedMirDataResponse(
                cardDetail = cardDetail ?: throw Util.missingProperty("cardDetail", "card_detail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPreparedMirDataResponse?) {
        // Null values are rejected; wrap the adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_detail")
        stringAdapter.toJson(writer, value_.cardDetail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"GetPreparedMirDataResponse"})"
}
