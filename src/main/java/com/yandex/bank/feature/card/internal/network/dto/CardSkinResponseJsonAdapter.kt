/*
 * Moshi adapter that reads and writes CardSkinResponse. fromJson walks the object once, matches
 * each key to an index in options, skips unknown keys, and builds the result only after endObject,
 * throwing if default never appeared. toJson always writes both keys, default first.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CardSkinResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardSkinResponse>() {

    /**
     * The order here fixes what selectName returns, so 0 means default and 1 means samsung;
     * reordering would break the when in fromJson.
     */
    private val options: JsonReader.Options =JsonReader.Options.of("default",
        "samsung")

    private val defaultLayerAdapter: JsonAdapter<CardSkinLayerResponse> =
        moshi.adapter(CardSkinLayerResponse::class.java, emptySet(), "default")

    private val samsungLayerAdapter: JsonAdapter<CardSkinLayerResponse> =
        moshi.adapter(CardSkinLayerResponse::class.java, emptySet(), "samsung")

    override fun fromJson(reader: JsonReader): CardSkinResponse {
        var defaultLayer: CardSkinLayerResponse? = null
        var samsungLayer: CardSkinLayerResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for default throws at once, while a missing default key is
                // caught only after the loop.
                0 -> defaultLayer = defaultLayerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "default", "default", reader)
                // samsung may be null, so an explicit JSON null just leaves samsungLayer null.
                1 -> samsungLayer = samsungLayerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardSkinResponse(
            default = defaultLayer ?: throw Util.missingProperty("default", "default",
                reader),
            samsung = samsungLayer)
    }

    override fun toJson(writer: JsonWriter, value_: CardSkinResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        defaultLayerAdapter.toJson(writer, value_.default)
        writer.name("samsung")
        // A null samsung is still handed to the layer adapter rather than skipped, so the key is
        // always written.
        samsungLayerAdapter.toJson(writer, value_.samsung)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CardSkinResponse").append(')')
    }
}
