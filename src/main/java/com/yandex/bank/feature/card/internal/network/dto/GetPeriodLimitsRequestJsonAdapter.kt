/*
 * Reads and writes GetPeriodLimitsRequest as a single-field JSON object, mapping the Kotlin
 * property cardId to the key card_id in both directions.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetPeriodLimitsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetPeriodLimitsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card_id")

    private val cardIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardId")

    /**
     * 44 matches the result length: 21 prefix characters, 22 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetPeriodLimitsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPeriodLimitsRequest {
        var cardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Errors name both cardId and card_id, so a failure can be traced from either
                // side. A JSON null here throws at once instead of falling through to the
                // missing-key check.
                0 -> cardId = cardIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "card_id"
                        , reader)
            }
        }
        reader.endObject()
        // An object with no card_id, such as {}, throws here after the reader has already closed
        // the object.
        return GetPeriodLimitsRequest(
            cardId = cardId ?: throw Util.missingProperty("cardId", "card_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPeriodLimitsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_id")
        cardIdAdapter.toJson(writer, value_.cardId)
        writer.endObject()
    }
}
