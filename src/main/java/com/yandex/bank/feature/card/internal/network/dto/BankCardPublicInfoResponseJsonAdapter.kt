/*
 * Converts the top-level card-info response between JSON and BankCardPublicInfoResponse using
 * Moshi. Each element of the cards list is decoded by whatever adapter Moshi resolves for
 * BankCardPublicInfoEntityResponse. Only cards is required; the other three keys may be null or
 * absent.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BankCardPublicInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankCardPublicInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "cards", "promos", "carousel", "card_icons"
    )

    /**
     * Parameterized so Moshi knows the element type. An empty array is a valid value, while null
     * or a missing key fails in fromJson.
     */
    private val cardsAdapter: JsonAdapter<List<BankCardPublicInfoEntityResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BankCardPublicInfoEntityResponse::class.java),
        emptySet(), "cards"
    )

    private val promosAdapter: JsonAdapter<List<BankCardPromoResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BankCardPromoResponse::class.java),
        emptySet(), "promos"
    )

    private val carouselAdapter: JsonAdapter<List<BankCardCarouselSlideResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BankCardCarouselSlideResponse::class.java),
        emptySet(), "carousel"
    )

    private val cardIconsAdapter: JsonAdapter<BankCardIconsResponse?> = moshi.adapter(
        BankCardIconsResponse::class.java, emptySet(), "cardIcons"
    )

    /**
     * An explicit "cards": null throws unexpectedNull during the loop, and a missing cards key
     * throws missingProperty once the object is closed. promos, carousel and card_icons become
     * null whether they are null or absent. Unknown keys are skipped together with their values.
     */
    override fun fromJson(reader: JsonReader): BankCardPublicInfoResponse {
        reader.beginObject()
        var cards: List<BankCardPublicInfoEntityResponse>? = null
        var promos: List<BankCardPromoResponse>? = null
        var carousel: List<BankCardCarouselSlideResponse>? = null
        var cardIcons: BankCardIconsResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cards = cardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cards", "cards", reader
                    )
                }
                1 -> {
                    promos = promosAdapter.fromJson(reader)
                }
                2 -> {
                    carousel = carouselAdapter.fromJson(reader)
                }
                3 -> {
                    cardIcons = cardIconsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return BankCardPublicInfoResponse(
            cards ?: throw Util.missingProperty(
                "cards", "cards", reader
            ),
            promos,
            carousel,
            cardIcons
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BankCardPublicInfoResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the four keys in the same order as the options. A null optional value is emitted
        // or dropped according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cards")
        cardsAdapter.toJson(writer, value_.cards)
        writer.name("promos")
        promosAdapter.toJson(writer, value_.promos)
        writer.name("carousel")
        carouselAdapter.toJson(writer, value_.carousel)
        writer.name("card_icons")
        cardIconsAdapter.toJson(writer, value_.cardIcons)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is the result's length: 21 for the prefix, 26 for the class name and 1 for the
        // parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("BankCardPublicInfoResponse")
            append(')')
        }
    }
}
