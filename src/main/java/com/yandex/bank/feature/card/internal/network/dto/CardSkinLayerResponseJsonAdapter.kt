/*
 * Converts CardSkinLayerResponse to and from a JSON object holding only themed_image. The image
 * itself is handled by an adapter that Moshi builds for the parameterized type Themes<String>.
 * Unknown keys are skipped, and a null or absent image throws.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

// Code has been generated automatically
internal class CardSkinLayerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardSkinLayerResponse>() {
    private val options = JsonReader.Options.of("themed_image")

    /**
     * Types.newParameterizedType keeps the String type argument, so Moshi looks up an adapter for
     * Themes<String> rather than a raw Themes.
     */
    private val imageAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(), "image")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CardSkinLayerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CardSkinLayerResponse {
        var image: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 for themed_image; a JSON null there throws immediately,
                // with both the property name and the JSON name in the message.
                0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "themed_image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardSkinLayerResponse(
            image = image ?: throw Util.missingProperty("image", "themed_image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardSkinLayerResponse?) {
        // A null value can't be written here; the message points callers to nullSafe(), which
        // handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("themed_image")
        imageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
