/*
 * Converts CarouselReferenceDto to and from JSON through Moshi's streaming reader and writer. It
 * matches keys by their position in a fixed options list and shares one nullable-string adapter
 * between both fields. Reading accepts missing, null and unknown keys.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class CarouselReferenceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarouselReferenceDto>() {
    /**
     * The indices here drive the when in fromJson: 0 is card_id and 1 is promo_id, so reordering
     * this list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_id", "promo_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "cardId")

    public override fun fromJson(reader: JsonReader): CarouselReferenceDto {
        var cardId: String? = null
        var promoId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"card_id":"a","card_id":"b"} yields
            // cardId "b".
            when (reader.selectName(options)) {
                0 -> cardId = stringAdapter.fromJson(reader)
                1 -> promoId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input leave their variable null, so {} gives
        // CarouselReferenceDto(null, null).
        return CarouselReferenceDto(
            cardId = cardId,
            promoId = promoId,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CarouselReferenceDto?) {
        if (value_ == null) {
            // Only a null DTO is rejected here; null fields are passed on to stringAdapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_id")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("promo_id")
        stringAdapter.toJson(writer, value_.promoId)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"CarouselReferenceDto"})"
}
