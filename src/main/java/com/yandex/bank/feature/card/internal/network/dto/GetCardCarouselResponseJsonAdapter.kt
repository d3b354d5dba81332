/*
 * Converts GetCardCarouselResponse to and from JSON with Moshi. Reading walks one JSON object and
 * sends each known key through a list adapter built once from the shared Moshi instance. The
 * result is only built after the whole object is consumed. Writing emits both keys in a fixed
 * order, cards then promos.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetCardCarouselResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetCardCarouselResponse>() {
    /**
     * The key order here sets the indexes that the when branches in fromJson match: 0 is cards, 1
     * is promos.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cards", "promos")

    private val cardsAdapter: JsonAdapter<List<CarouselCardDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CarouselCardDetails::class.java), emptySet(), "cards")

    private val promosAdapter: JsonAdapter<List<BankCardPromoResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BankCardPromoResponse::class.java), emptySet(), "promos")

    /**
     * Capacity 45 is the exact length of the result: 21 prefix characters, 23 for the class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetCardCarouselResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetCardCarouselResponse {
        var cards: List<CarouselCardDetails>? = null
        var promos: List<BankCardPromoResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cards = cardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards",
                    reader)
                1 -> promos = promosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promos", "promos",
                    reader)
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws here; an explicit JSON
        // null was already rejected in the loop. For example, {"cards":[],"promos":[],"x":1}
        // yields two empty lists.
        return GetCardCarouselResponse(
            cards = cards ?: throw Util.missingProperty("cards", "cards", reader),
            promos = promos ?: throw Util.missingProperty("promos", "promos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCardCarouselResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        cardsAdapter.toJson(writer, value_.cards)
        writer.name("promos")
        promosAdapter.toJson(writer, value_.promos)
        writer.endObject()
    }
}
