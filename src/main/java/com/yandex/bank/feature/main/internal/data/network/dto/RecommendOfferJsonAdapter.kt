/*
 * Converts RecommendOffer to and from a JSON object with the keys offer_id and divkit_data, and
 * hands each value to an adapter obtained from the supplied Moshi. Reading collects both fields in
 * any order, skips unknown keys, and throws if either field is missing or null. Writing always
 * emits both keys in a fixed order.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

class RecommendOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendOffer>() {

    /**
     * Each key's position in this list sets the index that selectName returns: 0 for offer_id and
     * 1 for divkit_data.
     */
    private val options = JsonReader.Options.of(
        "offer_id",
        "divkit_data"
    )
    private val offerIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "offerId")
    private val divKitDataAdapter = moshi.adapter<DivDataDto>(DivDataDto::class.java, emptySet(), "divKitData")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RecommendOffer)"
    }

    override fun fromJson(reader: JsonReader): RecommendOffer {
        var offerId: String? = null
        var divKitData: DivDataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> offerId = offerIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offerId", "offer_id", reader)
                1 -> divKitData = divKitDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("divKitData", "divkit_data", reader)
                else -> {
                    // Keys that are not recognised are dropped together with their values, so
                    // extra fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only after endObject, so a null here means the key never
        // appeared. An explicit JSON null was already rejected inside the loop.
        return RecommendOffer(
            offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
            divKitData = divKitData ?: throw Util.missingProperty("divKitData", "divkit_data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer_id")
        offerIdAdapter.toJson(writer, value_.offerId)
        writer.name("divkit_data")
        divKitDataAdapter.toJson(writer, value_.divKitData)
        writer.endObject()
    }
}
