/*
 * Reads and writes RecommendOffersSuccessData, where request_id may be absent or null and offers
 * is required. A bit mask records which defaulted constructor parameters were read. When
 * request_id was present, the primary constructor is called directly. Otherwise a constructor that
 * takes the mask fills in the default. That constructor is looked up by reflection once and cached
 * in a volatile field that later reads reuse.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendOffersSuccessDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendOffersSuccessData>() {

    private val options = JsonReader.Options.of(
        "request_id",
        "offers"
    )
    private val requestIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "requestId")
    private val offersAdapter = moshi.adapter<List<RecommendOffer>>(
        Types.newParameterizedType(List::class.java, RecommendOffer::class.java), emptySet(), "offers"
    )

    @Volatile
    private var constructorRef: Constructor<RecommendOffersSuccessData>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RecommendOffersSuccessData)"
    }

    override fun fromJson(reader: JsonReader): RecommendOffersSuccessData {
        var requestId: String? = null
        var offers: List<RecommendOffer>? = null
        // The mask starts with all bits set. Clearing bit 0 marks requestId as supplied, so -1
        // means use its default and -2 means use the value that was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so an explicit JSON null is accepted and still
                    // counts as supplied.
                    requestId = requestIdAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> offers = offersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offers", "offers", reader)

                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was present, so the primary constructor can be used directly
        if (mask0 == -2) {
            return RecommendOffersSuccessData(
                requestId = requestId,
                offers = offers ?: throw Util.missingProperty("offers", "offers", reader)
            )
        }
        // The extra Int and marker parameters match Kotlin's constructor for default arguments,
        // which reads the mask to decide whether requestId gets its default of null.
        val localConstructor: Constructor<RecommendOffersSuccessData> =
            constructorRef ?: RecommendOffersSuccessData::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, Int::class.javaPrimitiveType
                , Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: JSON with only offers leaves mask0 at -1, so bit 0 is still set and the
        // constructor uses null for requestId.
        return localConstructor.newInstance(
            requestId,
            offers ?: throw Util.missingProperty("offers", "offers", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendOffersSuccessData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        requestIdAdapter.toJson(writer, value_.requestId)
        writer.name("offers")
        offersAdapter.toJson(writer, value_.offers)
        writer.endObject()
    }
}
