/*
 * Converts a CloseButtonTheme to and from a JSON object with the keys "cross_color" and
 * "background_color". fromJson requires cross_color: it fails on an explicit null inside the loop,
 * or on an absent key after endObject. background_color may be null or absent and is stored
 * unchecked, and unknown keys are skipped. toJson writes both keys and throws on a null theme.
 */
package com.yandex.bank.feature.banners.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CloseButtonThemeJsonAdapter(moshi: Moshi) : JsonAdapter<CloseButtonTheme>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cross_color",
            "background_color")

    private val crossColorAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "crossColor")

    private val backgroundColorAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    override fun fromJson(reader: JsonReader): CloseButtonTheme {
        var crossColor: String? = null
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is cross_color and index 1 is background_color, following the order given to
            // options.
            when (reader.selectName(options)) {
                0 -> {
                    crossColor = crossColorAdapter.fromJson(reader)
                    if (crossColor == null) {
                        throw Util.unexpectedNull("crossColor", "cross_color", reader)
                    }
                }
                // With no null check here, both a JSON null and a missing key leave
                // backgroundColor null.
                1 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (crossColor == null) {
            throw Util.missingProperty("crossColor", "cross_color", reader)
        }
        return CloseButtonTheme(
                crossColor = crossColor,
                backgroundColor = backgroundColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: CloseButtonTheme?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cross_color")
        crossColorAdapter.toJson(writer, value_.crossColor)
        writer.name("background_color")
        backgroundColorAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }

    /**
     * The capacity of 38 matches the result: 21 characters of prefix, 16 for "CloseButtonTheme"
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("CloseButtonTheme")
        append(')')
    }
}
