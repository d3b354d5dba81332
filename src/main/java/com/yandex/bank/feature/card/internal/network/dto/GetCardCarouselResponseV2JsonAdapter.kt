/*
 * Converts GetCardCarouselResponseV2 to and from JSON with Moshi. fromJson reads one object, sends
 * each of the three known keys to a list adapter built once at construction and skips anything
 * else. It checks that all three keys were present only after the object closes. toJson writes
 * cards, promos and carousel in that order through the same adapters, so a round trip keeps the
 * lists intact.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetCardCarouselResponseV2JsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCardCarouselResponseV2>() {
    /**
     * selectName returns indexes 0, 1 and 2 in this order, so reordering the keys means reordering
     * the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cards", "promos", "carousel")

    private val cardsAdapter: JsonAdapter<List<CarouselCardDetailsV2>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CarouselCardDetailsV2::class.java),
            emptySet(),
            "cards"
        )

    private val promosAdapter: JsonAdapter<List<CarouselCardPromoV2>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CarouselCardPromoV2::class.java),
            emptySet(),
            "promos"
        )

    private val carouselAdapter: JsonAdapter<List<CarouselReferenceDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CarouselReferenceDto::class.java),
            emptySet(),
            "carousel"
        )

    /**
     * 47 is the exact result length: 21 prefix characters, 25 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GetCardCarouselResponseV2").append(')')
    }

    override fun fromJson(reader: JsonReader): GetCardCarouselResponseV2 {
        var cards: List<CarouselCardDetailsV2>? = null
        var promos: List<CarouselCardPromoV2>? = null
        var carousel: List<CarouselReferenceDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null fails at once, naming both the property
                // and the JSON key; if a key repeats, the later value replaces the earlier one.
                0 -> cards = cardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cards", "cards",
                    reader
                )
                1 -> promos = promosAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "promos", "promos",
                    reader
                )
                2 -> carousel = carouselAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "carousel", "carousel",
                    reader
                )
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so an object lacking both promos and
        // carousel reports promos.
        return GetCardCarouselResponseV2(
            cards = cards ?: throw Util.missingProperty("cards", "cards", reader),
            promos = promos ?: throw Util.missingProperty("promos", "promos", reader),
            carousel = carousel ?: throw Util.missingProperty("carousel", "carousel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCardCarouselResponseV2?) {
        // A null value cannot be written directly; callers must use the nullSafe wrapper that the
        // message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        cardsAdapter.toJson(writer, value_.cards)
        writer.name("promos")
        promosAdapter.toJson(writer, value_.promos)
        writer.name("carousel")
        carouselAdapter.toJson(writer, value_.carousel)
        writer.endObject()
    }
}
