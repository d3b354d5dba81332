/*
 * Converts a ReportFileResponse to and from a JSON object with the keys "id", "name", "type" and
 * "download". Reading stores each known key in a local variable and skips unknown keys. It builds
 * the object only after the closing brace, so a missing required key fails late while an explicit
 * null fails at once. Writing emits all four keys in a fixed order, using the same two delegate
 * adapters that Moshi supplies at construction.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReportFileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportFileResponse>() {
    /**
     * selectName returns a position in this list, so the when branches 0 to 3 depend on this
     * order; "download" at index 3 fills downloadLink.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type",
        "download")

    /**
     * One String adapter serves id, name and type; "id" is only the label given at lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val fileLinkResponseAdapter: JsonAdapter<FileLinkResponse> =
        moshi.adapter(FileLinkResponse::class.java, emptySet(), "downloadLink")

    override fun fromJson(reader: JsonReader): ReportFileResponse {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var downloadLink: FileLinkResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key reassigns its variable, so the last occurrence wins; a null or absent
            // "download" both leave downloadLink null.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                3 -> downloadLink = fileLinkResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReportFileResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                downloadLink = downloadLink
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportFileResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("download")
        fileLinkResponseAdapter.toJson(writer, value.downloadLink)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReportFileResponse").append(')')
    }
}
