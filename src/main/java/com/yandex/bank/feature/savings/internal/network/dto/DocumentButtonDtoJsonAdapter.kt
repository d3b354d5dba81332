/*
 * Reads and writes DocumentButtonDto as JSON through Moshi. Two delegate adapters come from the
 * Moshi passed in at construction: one for the Themes<String> icon and one String adapter shared
 * by title and action. fromJson collects the three fields in any key order and builds the object
 * only after the JSON object closes. toJson writes icon, title and action in that order.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class DocumentButtonDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentButtonDto>() {
    /**
     * Positions 0, 1 and 2 map to icon, title and action in the when of fromJson, so reordering
     * these names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "action")

    /**
     * Types.newParameterizedType keeps the String type argument, which a plain Themes class lookup
     * would lose to erasure.
     */
    private val themesOfStringAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(), "icon")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): DocumentButtonDto {
        reader.beginObject()
        var icon: Themes<String>? = null
        var title: String? = null
        var action: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = themesOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // Action reuses stringAdapter. A null value for any known key throws an error that
                // names both the Kotlin property and the JSON key.
                2 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                -1 -> {
                    // Unrecognised keys are skipped together with their values, so extra fields in
                    // the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, and missingProperty throws
        // here for it.
        return DocumentButtonDto(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocumentButtonDto?) {
        if (value_ == null) {
            // Writing null is refused; wrap the adapter with nullSafe() for nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        themesOfStringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(39).append("GeneratedJsonAdapter(").append("DocumentButtonDto").append(')').toString()
}
