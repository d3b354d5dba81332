/*
 * Converts DivKitTickerCustomPropsDto to and from JSON with Moshi streaming. Two delegates do the
 * value work: one String adapter shared by "text" and "id", and one Themes<String> adapter for the
 * color. Reading gathers values into nullable locals while it scans names and skips unknown keys,
 * then checks the two required strings after the object ends. Writing emits text, text_color and
 * id in that order.
 */
package com.yandex.bank.feature.divkit.internal.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

public class DivKitTickerCustomPropsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DivKitTickerCustomPropsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "text_color", "id")

    /**
     * Typed non-null, so a null result for text or id is treated as an error instead of being
     * stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    private val themesStringAdapter: JsonAdapter<Themes<String>?> =
        moshi.adapter(
            Types.newParameterizedType(Themes::class.java, String::class.java),
            emptySet(), "textColor")


    public override fun fromJson(reader: JsonReader): DivKitTickerCustomPropsDto {
        // All locals start null, so an absent required key can still be detected after the loop.
        var text: String? = null
        var textColor: Themes<String>? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)

                // Unlike the two strings, the color may be null or absent without any error.
                1 -> textColor = themesStringAdapter.fromJson(reader)

                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing required key throws here; for example, {"text": "a"} fails on id, while
        // {"text": "a", "id": "b"} yields a DTO whose textColor is null.
        return DivKitTickerCustomPropsDto(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            textColor = textColor,
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }


    public override fun toJson(writer: JsonWriter, value_: DivKitTickerCustomPropsDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        // text_color is written even when it is null, passing that null to the delegate.
        writer.name("text_color")
        themesStringAdapter.toJson(writer, value_.textColor)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }


    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DivKitTickerCustomPropsDto").append(')')
    }
}
