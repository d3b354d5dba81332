/*
 * Reads and writes TooltipDto as a JSON object with the required string keys id and text, using a
 * single String adapter from the supplied Moshi for both. Reading accepts the keys in any order,
 * skips other keys, and throws if either key is absent or null. Writing emits id first, then text.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TooltipDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TooltipDto>() {

    private val options = JsonReader.Options.of(
        "id",
        "text"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(TooltipDto)"
    }

    override fun fromJson(reader: JsonReader): TooltipDto {
        var id: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // If a key appears more than once, the later value overwrites the earlier one.
                1 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a"} reaches this point with text still null, so parsing fails with a
        // missing-property error that names text.
        return TooltipDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TooltipDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
