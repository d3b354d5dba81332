/*
 * Reads and writes the single-key JSON object of PrepareSamsungPayDataResponse. fromJson keeps
 * card_detail and skips every other key, then requires it after the closing brace. toJson writes
 * it back under the same key.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PrepareSamsungPayDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrepareSamsungPayDataResponse>() {
    /**
     * Only card_detail maps to index 0; any other name gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_detail")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "cardInfoPayload"
    )

    /**
     * Capacity 51 is exact: 21 prefix characters, 29 of type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PrepareSamsungPayDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PrepareSamsungPayDataResponse {
        var cardInfoPayload: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cardInfoPayload = nullableStringAdapter.fromJson(reader)
                    // Separates "card_detail": null, rejected here with unexpectedNull, from an
                    // absent key, rejected later with missingProperty.
                    if (cardInfoPayload == null) {
                        throw Util.unexpectedNull("cardInfoPayload", "card_detail", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {} or {"other": 1}, cardInfoPayload stays null and this throws missingProperty.
        return PrepareSamsungPayDataResponse(
            cardInfoPayload = cardInfoPayload ?: throw Util.missingProperty(
                "cardInfoPayload",
                "card_detail",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrepareSamsungPayDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_detail")
        nullableStringAdapter.toJson(writer, value_.cardInfoPayload)
        writer.endObject()
    }
}
