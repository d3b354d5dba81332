/*
 * Reads and writes Background as a JSON object, key by key, with Moshi's streaming reader and
 * writer. The constructor resolves one delegate adapter per field from the given Moshi instance,
 * and fromJson and toJson pass each key's value to its delegate. Reading accepts missing, null and
 * unknown keys. Writing emits all three names in a fixed order.
 */
package com.yandex.bank.core.stories.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.widgets.common.ImageScaleTypeDto

class BackgroundJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Background>() {
    /**
     * selectName in fromJson returns the index into this list: 0 is color, 1 is image and 2 is
     * scale_type. Reordering the list means reordering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "color",
            "image",
            "scale_type",
        )

    /**
     * Themes is generic, so the parameterized type Themes<String> is built explicitly. The last
     * argument is the property name Moshi puts in its error messages.
     */
    private val themedColorAdapter: JsonAdapter<Themes<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Themes::class.java,
                String::class.java,
            ),
            emptySet(),
            "themedColor",
        )

    private val imageAdapter: JsonAdapter<CommunicationFullScreenImage?> =
        moshi.adapter(
            CommunicationFullScreenImage::class.java,
            emptySet(),
            "image",
        )

    private val imageScaleTypeAdapter: JsonAdapter<ImageScaleTypeDto?> =
        moshi.adapter(
            ImageScaleTypeDto::class.java,
            emptySet(),
            "imageScaleType",
        )

    override fun toString() = buildString(32) { append("GeneratedJsonAdapter(").append("Background").append(')') }

    /**
     * Every field starts as null, so a key that is absent or holds JSON null leaves its field
     * null. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Background {
        var themedColor: Themes<String>? = null
        var image: CommunicationFullScreenImage? = null
        var imageScaleType: ImageScaleTypeDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> themedColor = themedColorAdapter.fromJson(reader)
                1 -> image = imageAdapter.fromJson(reader)
                2 -> imageScaleType = imageScaleTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next selectName call
                    // would read that value as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Background(themedColor, image, imageScaleType)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Background?,
    ) {
        // A null Background is rejected rather than written as JSON null. Callers with nullable
        // values need the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("color")
        themedColorAdapter.toJson(writer, value_.themedColor)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("scale_type")
        imageScaleTypeAdapter.toJson(writer, value_.imageScaleType)
        writer.endObject()
    }
}
