/*
 * Converts BalanceItem to and from JSON with Moshi. The colored_text value goes through a
 * ColoredTextDto adapter and the image value through a Themes<String> adapter, and both adapters
 * are taken from the Moshi instance once, at construction. The JSON keys differ from the Kotlin
 * property names, so the errors report both names. Reading fails when colored_text is missing or
 * null, while image may be either. Writing always emits both keys.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ColoredTextDto
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * [JsonAdapter] for [BalanceItem].
 */
public class BalanceItemJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceItem>() {
    /**
     * selectName yields 0 for colored_text and 1 for image, which matches the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("colored_text", "image")

    private val coloredTextAdapter: JsonAdapter<ColoredTextDto> =
            moshi.adapter(ColoredTextDto::class.java, emptySet(), "coloredText")

    private val themedImageAdapter: JsonAdapter<Themes<String>?> =
            moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
            "themedImage")

    public override fun toString(): String = "GeneratedJsonAdapter(BalanceItem)"

    public override fun fromJson(reader: JsonReader): BalanceItem {
        var coloredText: ColoredTextDto? = null
        var themedImage: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coloredText = coloredTextAdapter.fromJson(reader)
                    // Rejects an explicit null at once, naming the property coloredText and the
                    // JSON key colored_text.
                    if (coloredText == null) {
                        throw Util.unexpectedNull("coloredText", "colored_text", reader)
                    }
                }
                1 -> {
                    themedImage = themedImageAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unrecognized keys are consumed without error, so extra fields sent by the
                    // server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an object with only colored_text, the result has themedImage = null.
        return BalanceItem(
                coloredText = coloredText ?: throw Util.missingProperty("coloredText",
                "colored_text", reader),
                themedImage = themedImage
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BalanceItem?) {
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
}
