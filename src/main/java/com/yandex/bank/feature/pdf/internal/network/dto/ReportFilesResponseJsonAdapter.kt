/*
 * Reads and writes the {"items": [...]} wrapper of ReportFilesResponse. The array goes to a List
 * adapter whose elements pass through whatever ReportFileResponse adapter Moshi supplies. An
 * "items" key with a null value throws immediately, while an absent key throws only after
 * endObject. An empty array is accepted and yields an empty list, and other keys are skipped.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ReportFilesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportFilesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * The element type is built at runtime because a Kotlin class literal cannot carry the List
     * type argument.
     */
    private val listAdapter: JsonAdapter<List<ReportFileResponse>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            ReportFileResponse::class.java
        ), emptySet(), "items")

    override fun fromJson(reader: JsonReader): ReportFilesResponse {
        var items: List<ReportFileResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReportFilesResponse(
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportFilesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length: 21 characters of "GeneratedJsonAdapter(", 19 of
     * "ReportFilesResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReportFilesResponse").append(')')
    }
}
