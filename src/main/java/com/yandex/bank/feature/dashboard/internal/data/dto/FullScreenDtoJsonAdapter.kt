/*
 * Converts FullScreenDto to and from a JSON object with Moshi, mapping the JSON keys event_id,
 * name, url and is_markable onto the id, name, action and isMarkable properties. The delegate
 * adapters are built once from the Moshi instance passed to the constructor. fromJson reads keys
 * in any order into local variables and checks the required ones only after the object is closed.
 * toJson writes all four keys in a fixed order.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FullScreenDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FullScreenDto>() {

    /**
     * Option indices 0 to 3 follow this key order and are what the branches in fromJson match on,
     * so reordering the keys without changing those branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "name", "url",
        "is_markable")

    /**
     * Shared by both required string keys, event_id and url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "isMarkable")

    override fun fromJson(reader: JsonReader): FullScreenDto {
        var id: String? = null
        var name: String? = null
        var action: String? = null
        var isMarkable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for event_id fails here, with both the property and
                    // the JSON name in the message; an absent key is reported after the loop
                    // instead. A repeated key overwrites the earlier value.
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "event_id", reader)
                    }
                }
                // A null or absent name leaves the value null, which the constructor accepts.
                1 -> name = this.nullableStringAdapter.fromJson(reader)
                2 -> {
                    action = this.stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "url", reader)
                    }
                }
                3 -> isMarkable = this.nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with a null id means event_id never appeared, because an explicit null
        // already threw inside the loop.
        if (id == null) {
            throw Util.missingProperty("id", "event_id", reader)
        }
        if (action == null) {
            throw Util.missingProperty("action", "url", reader)
        }
        return FullScreenDto(id, name, action, isMarkable)
    }

  override fun toJson(writer: JsonWriter, value_: FullScreenDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("event_id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        // A null name or isMarkable is written as JSON null, or dropped together with its key when
        // the writer does not serialize nulls.
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.action)
        writer.name("is_markable")
        this.nullableBooleanAdapter.toJson(writer, value_.isMarkable)
        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(35)
      .append("GeneratedJsonAdapter(").append("FullScreenDto")
      .append(')')
        val toString = stringBuilder.toString()
        return toString
    }
}
