/*
 * Converts between JSON objects and EmptyListInfoDto for Moshi. fromJson collects title,
 * description and image in any key order, skips unknown keys, and builds the DTO only after the
 * closing brace has been consumed. toJson writes the three keys in a fixed order. The String
 * adapter is shared by title and description, and image uses a Themes<String> adapter. Each field
 * is required: a JSON null fails at once, and an absent key fails at the end.
 */
package com.yandex.bank.core.transfer.utils.domain.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

class EmptyListInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmptyListInfoDto>() {

    /**
     * The indices 0, 1 and 2 returned by selectName map to title, description and image in this
     * order, which must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "image"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val themesAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
            "image")

    /**
     * A capacity of 38 is the exact length: 21 characters of "GeneratedJsonAdapter(", 16 of
     * EmptyListInfoDto and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EmptyListInfoDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EmptyListInfoDto {
        var title: String? = null
        var description: String? = null
        var image: Themes<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    // For example, {"description": null} throws here, before any missing-key check
                    // runs.
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                }
                2 -> {
                    image = themesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }
                -1 -> {
                    // An unmatched key returns -1. Its name and then its whole value, including
                    // any nested object or array, are consumed so that the reader lands on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"a","image":{...}} reaches this point with description still null
        // and throws through missingProperty.
        return EmptyListInfoDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EmptyListInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image")
        themesAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
