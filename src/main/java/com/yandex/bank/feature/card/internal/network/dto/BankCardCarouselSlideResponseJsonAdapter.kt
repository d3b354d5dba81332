/*
 * Moshi adapter for BankCardCarouselSlideResponse. It reads keys through an index lookup and
 * builds the data class after the object closes. Both fields are nullable, so missing keys, JSON
 * nulls and unknown keys never make parsing fail. Writing always emits both keys in a fixed order.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class BankCardCarouselSlideResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankCardCarouselSlideResponse>() {
    /**
     * selectName returns 0 for card_id and 1 for promo_id, matching the branches in fromJson, so
     * the two lists must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_id", "promo_id")

    /**
     * One nullable String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "cardId")

    override fun toString(): String = "GeneratedJsonAdapter(${"BankCardCarouselSlideResponse"})"

    override fun fromJson(reader: JsonReader): BankCardCarouselSlideResponse {
        var cardId: String? = null
        var promoGroupId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> cardId = stringAdapter.fromJson(reader)
                1 -> promoGroupId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field whose key never appeared stays null here instead of raising an error.
        return BankCardCarouselSlideResponse(
            cardId = cardId,
            promoGroupId = promoGroupId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankCardCarouselSlideResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_id")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("promo_id")
        stringAdapter.toJson(writer, value_.promoGroupId)
        writer.endObject()
    }
}
