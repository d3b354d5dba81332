/*
 * Converts TooltipDto to and from JSON. fromJson fills four locals by key index and skips unknown
 * keys. After the object closes, it requires only the title; the other three stay null whether
 * they are absent or explicitly null. toJson writes all four keys in a fixed order and passes null
 * values on to the writer. The adapters for String and Themes<String> are fetched from Moshi once,
 * when this adapter is built.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.check

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class TooltipDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TooltipDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "action",
        "action_text", "action_image")

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * This is the same String lookup as titleAdapter, but it is typed nullable, so a null result
     * is stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "action")

    /**
     * Themes is generic, so the adapter is requested for the parameterized type Themes<String>
     * instead of the raw class.
     */
    private val themesAdapter: JsonAdapter<Themes<String>?> =
        moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
            "actionImage")

    @OptIn(ExperimentalStdlibApi::class)
    public override fun fromJson(reader: JsonReader): TooltipDto {
        var title: String? = null
        var action: String? = null
        var actionText: String? = null
        var actionImage: Themes<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Example: {"title":null} throws unexpectedNull here, while {} passes the loop and
                // throws missingProperty when the object is built below.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                1 -> action = nullableStringAdapter.fromJson(reader)
                2 -> actionText = nullableStringAdapter.fromJson(reader)
                3 -> actionImage = themesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TooltipDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            action = action,
            actionText = actionText,
            actionImage = actionImage
        )
    }

    @OptIn(ExperimentalStdlibApi::class)
    public override fun toJson(writer: JsonWriter, value_: TooltipDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("action_text")
        nullableStringAdapter.toJson(writer, value_.actionText)
        writer.name("action_image")
        themesAdapter.toJson(writer, value_.actionImage)
        writer.endObject()
    }

    /**
     * The capacity of 32 equals 21 + 10 + 1, the lengths of the three appended parts.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TooltipDto").append(')') }
}
