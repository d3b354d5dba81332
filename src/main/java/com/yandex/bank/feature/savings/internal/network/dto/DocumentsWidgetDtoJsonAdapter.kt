/*
 * Converts DocumentsWidgetDto to and from a JSON object with the keys layout_id, title and data.
 * Field names are matched by position through the options table. Both strings share one String
 * adapter, and the data array goes through a List<DocumentButtonDto> adapter taken from the same
 * Moshi instance.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DocumentsWidgetDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentsWidgetDto>() {

    /**
     * The order here sets the indices 0, 1 and 2 that selectName returns in fromJson. Reordering
     * the names without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layout_id",
            "title",
            "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "layoutId")

    private val buttonsAdapter: JsonAdapter<List<DocumentButtonDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DocumentButtonDto::class.java), emptySet(), "buttons")

    override fun fromJson(reader: JsonReader): DocumentsWidgetDto {
        var layoutId: String? = null
        var title: String? = null
        var buttons: List<DocumentButtonDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys throws at once, before the
                // missing-property check runs. A repeated key simply overwrites the earlier value.
                0 -> layoutId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutId", "layout_id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> buttons = buttonsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttons", "data", reader)
                -1 -> {
                    // An unknown key such as "extra": 5 yields -1. Both its name and its value are
                    // skipped, which leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null. It is reported here as a missing
        // property, only after the whole object has been consumed.
        return DocumentsWidgetDto(layoutId = layoutId ?: throw Util.missingProperty("layoutId",
        "layout_id", reader), title = title ?: throw Util.missingProperty("title", "title",
        reader), buttons = buttons ?: throw Util.missingProperty("buttons", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DocumentsWidgetDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layout_id")
        stringAdapter.toJson(writer, value_.layoutId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("data")
        buttonsAdapter.toJson(writer, value_.buttons)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("DocumentsWidgetDto").append(')') }
}
