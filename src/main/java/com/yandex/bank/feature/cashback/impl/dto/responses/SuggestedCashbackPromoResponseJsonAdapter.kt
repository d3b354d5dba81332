/*
 * Converts SuggestedCashbackPromoResponse to and from JSON, with four required string fields and
 * one optional nested category object. fromJson reads keys in any order into nullable locals,
 * matching them by their index in options, and checks the required ones once endObject has run.
 * The nested object is handed to the SuggestedCategoriesResponse adapter obtained from Moshi.
 * toJson writes all five keys in a fixed order, including the optional one.
 */
package com.yandex.bank.feature.cashback.impl.dto.responses

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] для [SuggestedCashbackPromoResponse].
 */
@Suppress("DEPRECATION", "RedundantSuppression")
internal class SuggestedCashbackPromoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestedCashbackPromoResponse>() {

    /**
     * Positions 0 to 4 here are the case numbers in fromJson, so the two lists must stay in the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promo_id",
        "promo_type",
        "title",
        "subtitle",
        "selector_categories_info"
    )

    /**
     * One string adapter handles promoId, promoType, title and subtitle alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "promoId"
    )

    /**
     * Moshi supplies the nested adapter, so for a generated class like SuggestedCategoriesResponse
     * the nested object goes through its own required-field checks.
     */
    private val selectorCategoriesInfoAdapter: JsonAdapter<SuggestedCategoriesResponse> = moshi.adapter(
        SuggestedCategoriesResponse::class.java,
        emptySet(),
        "selectorCategoriesInfo"
    )

    override fun fromJson(reader: JsonReader): SuggestedCashbackPromoResponse {
        reader.beginObject()
        var promoId: String? = null
        var promoType: String? = null
        var title: String? = null
        var subtitle: String? = null
        var selectorCategoriesInfo: SuggestedCategoriesResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    promoId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("promoId", "promo_id", reader)
                }
                1 -> {
                    promoType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("promoType", "promo_type", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                }
                // An explicit null or a missing key both leave this field null, which the data
                // class permits.
                4 -> selectorCategoriesInfo = selectorCategoriesInfoAdapter.fromJson(reader)
                -1 -> {
                    // Keys that are not listed are dropped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field throws here if its key never came; a repeated key keeps its last
        // value.
        return SuggestedCashbackPromoResponse(
            promoId = promoId ?: throw Util.missingProperty("promoId", "promo_id", reader),
            promoType = promoType ?: throw Util.missingProperty("promoType", "promo_type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            selectorCategoriesInfo = selectorCategoriesInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedCashbackPromoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promo_id")
        stringAdapter.toJson(writer, value_.promoId)
        writer.name("promo_type")
        stringAdapter.toJson(writer, value_.promoType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("selector_categories_info")
        // The optional field is written even when it is null, with the null passed to the nested
        // adapter.
        selectorCategoriesInfoAdapter.toJson(writer, value_.selectorCategoriesInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 30 + 1 = 52 characters, the exact length of the finished string.
        val sb = StringBuilder(52)
        sb.append("GeneratedJsonAdapter(")
        sb.append("SuggestedCashbackPromoResponse")
        sb.append(')')
        return sb.toString()
    }
}
