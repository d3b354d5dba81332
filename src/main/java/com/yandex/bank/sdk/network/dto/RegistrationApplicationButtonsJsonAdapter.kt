/*
 * Converts RegistrationApplicationButtons to and from JSON with Moshi in the same way as
 * ProEventResponseJsonAdapter: keys are matched by option index and values go to shared adapters.
 * All four fields are required. Parsing accepts keys in any order and ignores unknown ones, while
 * writing emits them in declaration order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

public class RegistrationApplicationButtonsJsonAdapter(moshi: Moshi) :
        JsonAdapter<RegistrationApplicationButtons>() {
    /**
     * Indices 0 to 3 here map to the when branches in fromJson, so the two orders must stay
     * aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "action", "text_color",
            "background_color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    /**
     * One adapter serves both textColor and backgroundColor because they share the parameterized
     * type Themes<String>.
     */
    private val themesAdapter: JsonAdapter<Themes<String>> = moshi.adapter(Types.newParameterizedType(
            Themes::class.java, String::class.java), emptySet(), "textColor")

    override fun fromJson(reader: JsonReader): RegistrationApplicationButtons {
        var text: String? = null
        var action: String? = null
        var textColor: Themes<String>? = null
        var backgroundColor: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A null value for any known key throws unexpectedNull at once, because this class has
            // no optional fields.
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                2 -> textColor = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
                        "text_color", reader)
                3 -> backgroundColor = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor",
                        "background_color", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is consumed. For example, an object with
        // just text and action fails on textColor, the first missing argument evaluated.
        return RegistrationApplicationButtons(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                action = action ?: throw Util.missingProperty("action", "action", reader),
                textColor = textColor ?: throw Util.missingProperty("textColor", "text_color", reader),
                backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
                        "background_color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationApplicationButtons?) {
        // Null input throws rather than writing JSON null; wrap with nullSafe() for nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("text_color")
        themesAdapter.toJson(writer, value_.textColor)
        writer.name("background_color")
        themesAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }

    /**
     * 52 is the exact length of the result: a 21-character prefix, the 30-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("RegistrationApplicationButtons").append(')')
    }
}
