/*
 * Converts a banner theme between JSON and Widget.BannerTheme using Moshi. Reading walks the
 * object's names once, matches each against options by index, and hands each value to one of the
 * nested adapters built in the constructor. Writing emits all six snake_case names in a fixed
 * order. Only background is required: it must be present and non-null, while the other five
 * properties stay null when they are absent.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class Widget_BannerThemeJsonAdapter(moshi: Moshi) : JsonAdapter<Widget.BannerTheme>() {
    /**
     * The order here is the contract with fromJson. selectName returns a position in this list, so
     * index 0 is background and index 5 is images. Reordering or inserting names means renumbering
     * the when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "background", "title_text_color", "description_text_color", "top_box_text_color",
        "button_theme", "images"
    )

    val backgroundAdapter: JsonAdapter<Widget.Background> =
        moshi.adapter(Widget.Background::class.java, emptySet(), "background")

    /**
     * All three color properties share this one String adapter, so the name passed here does not
     * tie it to titleTextColor alone.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "titleTextColor")

    val buttonThemeAdapter: JsonAdapter<Widget.ButtonTheme> =
        moshi.adapter(Widget.ButtonTheme::class.java, emptySet(), "buttonTheme")

    val imagesAdapter: JsonAdapter<List<Widget.Image>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Widget.Image::class.java
            ), emptySet(), "images"
        )

    override fun fromJson(reader: JsonReader): Widget.BannerTheme {
        reader.beginObject()
        var background: Widget.Background? = null
        var titleTextColor: String? = null
        var descriptionTextColor: String? = null
        var topBoxTextColor: String? = null
        var buttonTheme: Widget.ButtonTheme? = null
        var images: List<Widget.Image>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name, such as an extra server key, is skipped together with its
                    // whole value, nested objects included, so extra fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for background fails at once with unexpectedNull. This is a
                // different error from the missingProperty failure raised after the loop when the
                // key is absent. If the key appears twice, the later value overwrites the earlier
                // one.
                0 -> background = backgroundAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "background", "background", reader
                    )

                // The optional properties accept a null result without error, so an explicit null
                // and an absent key both end up as null.
                1 -> titleTextColor = stringAdapter.fromJson(reader)
                2 -> descriptionTextColor = stringAdapter.fromJson(reader)
                3 -> topBoxTextColor = stringAdapter.fromJson(reader)
                4 -> buttonTheme = buttonThemeAdapter.fromJson(reader)
                5 -> images = imagesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // background is checked only after endObject, so the whole object is consumed before the
        // missing-property error is raised.
        return Widget.BannerTheme(
            background = background
                ?: throw Util.missingProperty(
                    "background", "background", reader
                ),
            titleTextColor = titleTextColor,
            descriptionTextColor = descriptionTextColor,
            topBoxTextColor = topBoxTextColor,
            buttonTheme = buttonTheme,
            images = images
        )
    }

    override fun toJson(writer: JsonWriter, value_: Widget.BannerTheme?) {
        if (value_ == null) {
            // A null theme is rejected rather than written as JSON null. Callers that need nulls
            // must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        // The names of optional properties are written even when their values are null. Whether
        // they appear in the output then depends on the writer's serializeNulls setting.
        writer.name("title_text_color")
        stringAdapter.toJson(
            writer,
            value_.titleTextColor
        )
        writer.name("description_text_color")
        stringAdapter.toJson(
            writer,
            value_.descriptionTextColor
        )
        writer.name("top_box_text_color")
        stringAdapter.toJson(
            writer,
            value_.topBoxTextColor
        )
        writer.name("button_theme")
        buttonThemeAdapter.toJson(writer, value_.buttonTheme)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    /**
     * The capacity of 40 matches the result exactly: 21 prefix characters, 18 for the type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Widget.BannerTheme")
        append(')')
    }
}
