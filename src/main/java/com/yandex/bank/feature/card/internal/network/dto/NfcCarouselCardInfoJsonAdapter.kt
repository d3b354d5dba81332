/*
 * Maps NfcCarouselCardInfo to and from a JSON object with an optional plus_cashback string and a
 * required banner object. The banner is parsed and written through the adapter that Moshi supplies
 * for NfcTokenizationBannerInfo, so its inner format is set there. fromJson reads both fields in
 * any order and skips unknown names. It requires banner after the closing brace. toJson writes
 * plus_cashback first and banner second.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NfcCarouselCardInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NfcCarouselCardInfo>() {
    /**
     * Index 0 is plus_cashback and index 1 is banner, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plus_cashback", "banner")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "plusCashback")

    /**
     * Nested banner objects are handed to this adapter, which Moshi resolves when this adapter is
     * constructed.
     */
    private val nfcTokenizationBannerInfoAdapter: JsonAdapter<NfcTokenizationBannerInfo> =
            moshi.adapter<NfcTokenizationBannerInfo>(NfcTokenizationBannerInfo::class.java,
            emptySet(), "banner")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): NfcCarouselCardInfo {
        var plusCashback: String? = null
        var banner: NfcTokenizationBannerInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent plus_cashback stays null and is accepted.
                0 -> plusCashback = nullableStringAdapter.fromJson(reader)
                // An explicit "banner": null throws here rather than at the presence check.
                1 -> banner = nfcTokenizationBannerInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banner",
                        "banner", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown field and its value are skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without a banner field the parse fails. For example, {"plus_cashback": "5%"} throws a
        // missing-property error for banner.
        return NfcCarouselCardInfo(
                plusCashback = plusCashback,
                banner = banner ?: throw Util.missingProperty("banner", "banner", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NfcCarouselCardInfo?) {
        // Null values are rejected; wrap the adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plus_cashback")
        nullableStringAdapter.toJson(writer, value_.plusCashback)
        writer.name("banner")
        nfcTokenizationBannerInfoAdapter.toJson(writer, value_.banner)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NfcCarouselCardInfo"})"
}
