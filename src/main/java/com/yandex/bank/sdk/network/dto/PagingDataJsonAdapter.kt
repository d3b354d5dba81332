/*
 * Converts PagingData to and from a JSON object with the optional keys "limit" and "cursor", using
 * Moshi's streaming reader and writer. Reading matches each key by its index in the options table
 * and hands the value to that field's adapter. Unknown keys are skipped, and a key that never
 * appears leaves its field null. Writing emits both keys in a fixed order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PagingDataJsonAdapter(moshi: Moshi) : JsonAdapter<PagingData>() {

    /**
     * The index of each name here is what selectName returns, so this order must match the 0 and 1
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "cursor")

    /**
     * Asking for the boxed Integer type rather than primitive int lets a JSON null for limit come
     * back as null.
     */
    private val limitAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(
        Int::class.javaObjectType,
        emptySet<Annotation>(),
        "limit",
    )

    private val cursorAdapter: JsonAdapter<String?> = moshi.adapter<String>(
        String::class.java,
        emptySet<Annotation>(),
        "cursor",
    )

    override fun fromJson(reader: JsonReader): PagingData {
        var limit: Int? = null
        var cursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> limit = limitAdapter.fromJson(reader)
                1 -> cursor = cursorAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value are consumed so the reader stays aligned on the
                    // next key, which lets extra fields from the server pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PagingData(
            limit = limit,
            cursor = cursor,
        )
    }

    override fun toJson(writer: JsonWriter, value: PagingData?) {
        // A null value cannot be written as an object here, so callers must wrap the adapter with
        // nullSafe() to get a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        limitAdapter.toJson(writer, value.limit)
        writer.name("cursor")
        cursorAdapter.toJson(writer, value.cursor)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PagingData").append(')')
    }
}
