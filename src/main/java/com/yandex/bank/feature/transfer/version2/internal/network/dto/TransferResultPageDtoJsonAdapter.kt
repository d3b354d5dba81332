/*
 * Converts TransferResultPageDto to and from a JSON object using Moshi. The sub-adapters are
 * looked up once from the given Moshi when the adapter is built, and every call reuses them.
 * fromJson reads keys in any order and matches each one by index against the options table. It
 * hands each value to the matching sub-adapter, then builds the DTO, failing when header, message,
 * title or description is absent or null; image and comment may be missing or null. toJson writes
 * all six keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class TransferResultPageDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferResultPageDto>() {
    /**
     * The position of each name here is the number matched by the when branches in fromJson, so
     * reordering these names means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "message", "image",
        "title", "description", "comment")

    private val headerAdapter: JsonAdapter<TransferHeaderDto> = moshi.adapter(TransferHeaderDto::class.java, emptySet(), "header")
    /**
     * The message, title and description fields all share this adapter; the "message" argument
     * only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val themesAdapter: JsonAdapter<Themes<String>> =
            moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(), "image")

    /**
     * Comment gets its own adapter and, unlike message, title and description, is never checked
     * for null.
     */
    private val commentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "comment")

    override fun fromJson(reader: JsonReader): TransferResultPageDto {
        reader.beginObject()
        var header: TransferHeaderDto? = null
        var message: String? = null
        var image: Themes<String>? = null
        var title: String? = null
        var description: String? = null
        var comment: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching name, or -1 for a name not in options;
            // for example, the key "title" gives 3.
            when (reader.selectName(options)) {
                // A JSON null in a required field fails at once, and the error names both the
                // Kotlin property and the JSON key.
                0 -> header = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // Image has no null check, so a JSON null simply leaves it null.
                2 -> image = themesAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                5 -> comment = commentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName drops the unknown key and skipValue drops
                    // its value, so the reader is left at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here, after the whole object has been read; if
        // a key appears twice, its last value wins.
        return TransferResultPageDto(
            header = header ?: throw Util.missingProperty("header_", "header", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            image = image,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            comment = comment
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferResultPageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        headerAdapter.toJson(writer, value_.header)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("image")
        themesAdapter.toJson(writer, value_.image)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("comment")
        commentAdapter.toJson(writer, value_.comment)

        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length of the text built below (21 + 21 + 1 characters), so the builder
        // never grows.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("TransferResultPageDto").append(')')
        }
    }
}
