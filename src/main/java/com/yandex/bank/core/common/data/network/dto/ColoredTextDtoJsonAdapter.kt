/*
 * Maps ColoredTextDto to and from a JSON object with the keys text and color, both required.
 * fromJson loops over the keys, stores values in locals and builds the DTO after the object
 * closes. toJson writes text, then color. The color value is handled by a Themes<String> adapter
 * obtained from Moshi, so its nested shape is whatever that adapter reads and writes.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ColoredTextDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ColoredTextDto>() {

    /**
     * text maps to index 0 and color to index 1 in selectName; other keys return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "color")

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(), "text"
        )

    /**
     * The parameterized type lets Moshi pick the adapter for Themes of String rather than for raw
     * Themes.
     */
    private val themedColorAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter<Themes<String>>(
            Types.newParameterizedType(
                Themes::class.java,
                String::class.java
            ),
            emptySet(), "themedColor"
        )

    override fun fromJson(reader: JsonReader): ColoredTextDto {
        var text: String? = null
        var themedColor: Themes<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text", "text",
                    reader
                )
                // Error messages name both the property themedColor and the JSON key color, since
                // the two differ.
                1 -> themedColor = themedColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "themedColor", "color",
                    reader
                )
                -1 -> {
                    // Skipping unknown keys lets payloads with extra fields still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ColoredTextDto(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            themedColor = themedColor ?: throw Util.missingProperty(
                "themedColor", "color",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ColoredTextDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("color")
        themedColorAdapter.toJson(writer, value.themedColor)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("ColoredTextDto")
            append(')')
        }
    }
}
