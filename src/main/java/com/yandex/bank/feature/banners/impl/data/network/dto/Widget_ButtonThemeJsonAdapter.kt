/*
 * Converts a button theme between JSON and Widget.ButtonTheme with Moshi. fromJson scans the
 * object once and uses each name's index in options to send "background" to the Background adapter
 * and "text_color" to a String adapter, skipping every other key. toJson writes both names in that
 * same order. background is mandatory, while textColor may be absent or null.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class Widget_ButtonThemeJsonAdapter(moshi: Moshi) : JsonAdapter<Widget.ButtonTheme>() {
    /**
     * Positions 0 and 1 in this list are the branch numbers used by the when in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("background", "text_color")

    val backgroundAdapter: JsonAdapter<Widget.Background> =
        moshi.adapter(Widget.Background::class.java, emptySet(), "background")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "textColor")

    override fun fromJson(reader: JsonReader): Widget.ButtonTheme {
        reader.beginObject()
        var background: Widget.Background? = null
        var textColor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null background fails immediately, while an absent background fails only after
                // endObject, through missingProperty.
                0 -> background = backgroundAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "background", "background", reader
                    )

                // A null or absent text_color leaves textColor null without an error.
                1 -> textColor = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Widget.ButtonTheme(
            background = background
                ?: throw Util.missingProperty(
                    "background", "background", reader
                ),
            textColor = textColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: Widget.ButtonTheme?) {
        if (value_ == null) {
            // A null ButtonTheme is rejected here; nullable values are handled by wrapping with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        writer.name("text_color")
        // A null textColor is still passed to the String adapter, so its output depends on the
        // writer's null handling.
        stringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }

    /**
     * The capacity of 40 covers 21 prefix characters, 18 for Widget.ButtonTheme and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Widget.ButtonTheme")
        append(')')
    }
}
