/*
 * Reads and writes ReportResponse as a JSON object with "id", "type", "status" and an optional
 * "files" object. The strings share one adapter, the status goes through the ReportStatusTypeDto
 * adapter from Moshi, and files go through the ReportFilesResponse adapter. Parsing a report
 * therefore recurses down to each file entry. Required keys that are null throw on the spot, and
 * missing ones throw after the object closes.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReportResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReportResponse>() {
    /**
     * The branch numbers in fromJson are positions in this list, so reordering the names silently
     * swaps which field receives which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "status", "files")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val statusAdapter: JsonAdapter<ReportStatusTypeDto> =
        moshi.adapter(ReportStatusTypeDto::class.java, emptySet(), "status")

    private val filesAdapter: JsonAdapter<ReportFilesResponse> =
        moshi.adapter(ReportFilesResponse::class.java, emptySet(), "files")

    override fun fromJson(reader: JsonReader): ReportResponse {
        var id: String? = null
        var type: String? = null
        var status: ReportStatusTypeDto? = null
        var files: ReportFilesResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                2 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                // An explicit null and an absent "files" key both give files = null, so callers
                // cannot tell the two apart.
                3 -> files = filesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a missing key is reported only after the
        // whole object has been consumed.
        reader.endObject()
        return ReportResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                files = files
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("files")
        filesAdapter.toJson(writer, value.files)
        writer.endObject()
    }

    /**
     * 36 = 21 for "GeneratedJsonAdapter(" + 14 for "ReportResponse" + 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ReportResponse").append(')')
    }
}
