/*
 * Converts between a JSON object and ColoredText with Moshi. The "text" key is read through a
 * String adapter, and the "color" key through an adapter for Themes of String. Both adapters are
 * resolved from the supplied Moshi at construction. fromJson collects both values while skipping
 * unknown keys, and it fails on a null or missing value. toJson writes both keys in a fixed order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class ColoredTextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ColoredText>() {
    /**
     * Positions here drive the branches in fromJson: 0 is "text", 1 is "color" and -1 is any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "color")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "text")
    /**
     * A parameterized type is needed so that Moshi resolves the adapter for Themes with String as
     * its type argument rather than the raw generic class.
     */
    private val themedColorAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter<Themes<String>>(
            Types.newParameterizedType(
                Themes::class.java,
                String::class.java
            ),
            emptySet(),
            "themedColor"
        )

    override fun fromJson(reader: JsonReader): ColoredText {
        var _text: String? = null
        var _themedColor: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once, and the error names both the Kotlin
                // property and the JSON key.
                0 -> _text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> _themedColor = themedColorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("themedColor", "color", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object is consumed; for example,
        // {"text":"a"} fails here with a missing "color".
        return ColoredText(
            text = _text ?: throw Util.missingProperty("text", "text", reader),
            themedColor = _themedColor ?: throw Util.missingProperty(
                "themedColor",
                "color",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ColoredText?) {
        // This adapter accepts only non-null ColoredText values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("color")
        themedColorAdapter.toJson(writer, value.themedColor)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ColoredText").append(')')
    }
}
