package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * Maps NfcBannerButtonInfo to and from a JSON object with the fields background_color, text_color,
 * text and loading_text. Three of these are required and loading_text may be null or absent.
 * fromJson reads the fields in any order and skips unknown ones. It checks the required fields
 * only after the closing brace, then builds the object. toJson writes all four names in a fixed
 * order. A single Themes<String> adapter serves both color fields, and separate String adapters
 * handle the required label and the nullable label.
 */
internal class NfcBannerButtonInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NfcBannerButtonInfo>() {
    /**
     * The name order sets the indexes 0 to 3 used by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background_color",
            "text_color", "text", "loading_text")

    /**
     * One adapter serves both background_color and text_color because they share the type.
     */
    private val `themes$StringAdapter`: JsonAdapter<Themes<String>> =
            moshi.adapter<Themes<String>>(Types.newParameterizedType(Themes::class.java,
            String::class.java), emptySet(), "backgroundColor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "text")

    /**
     * This nullable counterpart of stringAdapter lets loading_text accept a JSON null without an
     * exception.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "loadingText")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): NfcBannerButtonInfo {
        var backgroundColor: Themes<String>? = null
        var textColor: Themes<String>? = null
        var text: String? = null
        var loadingText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for any required field throws at once with its Kotlin and JSON names. A
                // repeated name keeps the last value.
                0 -> backgroundColor = `themes$StringAdapter`.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor",
                        "background_color", reader)
                1 -> textColor = `themes$StringAdapter`.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
                        "text_color", reader)
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                // A null or missing loading_text leaves the value as null, which is allowed.
                3 -> loadingText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown field and its whole value are skipped, so new server fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked in declaration order, and the first missing one throws.
        // For example, if text_color and text are both absent, the error names textColor.
        return NfcBannerButtonInfo(
                backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "background_color", reader),
                textColor = textColor ?: throw Util.missingProperty("textColor", "text_color", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                loadingText = loadingText
        )
    }

    override fun toJson(writer: JsonWriter, value_: NfcBannerButtonInfo?) {
        // Null values are rejected; wrap the adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background_color")
        `themes$StringAdapter`.toJson(writer, value_.backgroundColor)
        writer.name("text_color")
        `themes$StringAdapter`.toJson(writer, value_.textColor)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("loading_text")
        // loading_text is always written, even when loadingText is null.
        nullableStringAdapter.toJson(writer, value_.loadingText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NfcBannerButtonInfo"})"
}
