/*
 * Converts ShimmerDivKitHandler.ShimmerConfig to and from a JSON object with keys duration, width
 * and color, handing each value to a delegate adapter taken from the given Moshi instance. Reading
 * accepts the keys in any order, skips unknown keys and leaves missing keys null. Writing emits
 * the three keys in a fixed order.
 */
package com.yandex.bank.feature.divkit.internal.extensions

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.yandex.bank.core.common.data.network.dto.Themes

class ShimmerDivKitHandler_ShimmerConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShimmerDivKitHandler.ShimmerConfig>() {
    /**
     * The indices 0, 1 and 2 returned by selectName follow this key order and must match the
     * branches in fromJson; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "width", "color")

    /**
     * Uses the boxed Integer type, so a JSON null reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")

    private val nullableWidthAdapter: JsonAdapter<ShimmerDivKitHandler.Width?> =
        moshi.adapter(ShimmerDivKitHandler.Width::class.java, emptySet(), "width")

    /**
     * Built as the parameterized type Themes<String> so that the delegate decodes each theme's
     * value as a string.
     */
    private val nullableThemesOfStringAdapter: JsonAdapter<Themes<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Themes::class.java,
                String::class.java
            ),
            emptySet(), "color"
        )

    override fun fromJson(reader: JsonReader): ShimmerDivKitHandler.ShimmerConfig {
        var duration: Int? = null
        var width: ShimmerDivKitHandler.Width? = null
        var color: Themes<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    width = nullableWidthAdapter.fromJson(reader)
                }

                2 -> {
                    color = nullableThemesOfStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // For an unknown key, skipName drops the name and skipValue drops its whole
                    // value, including nested objects, which keeps the reader aligned for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input stay null here, e.g. {"duration":300} gives duration 300 with
        // width and color null.
        return ShimmerDivKitHandler.ShimmerConfig(
            duration,
            width,
            color
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShimmerDivKitHandler.ShimmerConfig?) {
        if (value_ == null) {
            // Only non-null configs can be written; to write a null, wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)

        writer.name("width")
        nullableWidthAdapter.toJson(writer, value_.width)

        writer.name("color")
        nullableThemesOfStringAdapter.toJson(writer, value_.color)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShimmerDivKitHandler.ShimmerConfig)"
}
