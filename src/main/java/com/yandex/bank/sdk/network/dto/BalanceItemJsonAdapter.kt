/*
 * Reads and writes BalanceItem as a JSON object with the keys colored_text and image, delegating
 * each value to a Moshi adapter for its type. fromJson accepts the keys in any order, keeps the
 * last value seen for a repeated key and skips unknown keys. colored_text must be present and
 * non-null, while image may be missing or null.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class BalanceItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BalanceItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("colored_text", "image")

    private val coloredTextAdapter: JsonAdapter<ColoredText> = moshi.adapter<ColoredText>(ColoredText::class.java,
        emptySet(), "coloredText")

    /**
     * Themes is generic, so its type is built with Types.newParameterizedType. The field name
     * given here appears in Moshi error messages.
     */
    private val themedImageAdapter: JsonAdapter<Themes<String>?> = moshi.adapter<Themes<String>?>(Types.newParameterizedType(Themes::class.java,
        String::class.java), emptySet(), "themedImage")

    override fun fromJson(reader: JsonReader): BalanceItem {
        var coloredText: ColoredText? = null
        var themedImage: Themes<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> coloredText = coloredTextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coloredText",
                    "colored_text", reader)

                1 -> themedImage = themedImageAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence is checked only after the whole object is read, so a missing colored_text fails
        // here with missingProperty rather than inside the loop.
        return BalanceItem(
            coloredText = coloredText ?: throw Util.missingProperty("coloredText", "colored_text", reader),
            themedImage = themedImage
        )
    }

    override fun toJson(writer: JsonWriter, value_: BalanceItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("colored_text")
        coloredTextAdapter.toJson(writer, value_.coloredText)
        writer.name("image")
        themedImageAdapter.toJson(writer, value_.themedImage)
        writer.endObject()
    }

    /**
     * The capacity of 33 is the exact length: 21 characters for the prefix, 11 for BalanceItem and
     * 1 for the bracket.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BalanceItem").append(')')
    }
}
