/*
 * Converts TitleText to and from a JSON object whose "text" and "color" keys are both required.
 * fromJson walks the keys once, matches each against the precomputed options table, and reads its
 * value through a delegate adapter that Moshi supplied at construction. TitleText is built only
 * after the closing brace, so key order in the input does not matter. toJson writes the two keys
 * back in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

internal class TitleTextJsonAdapter(moshi: Moshi) : JsonAdapter<TitleText>() {

    /**
     * The position in this table is what selectName returns: 0 for "text", 1 for "color", and -1
     * for any other key.
     */
    private val options = JsonReader.Options.of("text", "color")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "text",
    )

    private val textColorAdapter: JsonAdapter<ThemedParameter<String>> = moshi.adapter(
        Types.newParameterizedType(
            ThemedParameter::class.java,
            String::class.java,
        ), emptySet(), "textColor",
    )

    override fun fromJson(reader: JsonReader): TitleText {
        reader.beginObject()

        var text: String? = null
        var textColor: ThemedParameter<String>? = null

        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, so extra fields in the JSON do not
            // fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    text = textAdapter.fromJson(reader)
                    // This rejects an explicit JSON null, while an absent key is caught only when
                    // the object is built below.
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }

                1 -> {
                    textColor = textColorAdapter.fromJson(reader)
                    if (textColor == null) {
                        throw Util.unexpectedNull("textColor", "color", reader)
                    }
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the last value wins, because each branch overwrites its local
        // variable.
        return TitleText(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            textColor = textColor
                ?: throw Util.missingProperty("textColor", "color", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TitleText?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("color")
        textColorAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TitleText").append(')')
    }
}
