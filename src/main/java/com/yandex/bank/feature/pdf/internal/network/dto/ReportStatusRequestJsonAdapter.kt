/*
 * Serializes ReportStatusRequest as {"reportId": "..."} and reads the same shape back. The reader
 * skips keys other than "reportId" and throws if its value is null. After the closing brace it
 * also throws if the key never appeared. The writer refuses a null request with a
 * NullPointerException instead of writing JSON null.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReportStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReportStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reportId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reportId")

    override fun fromJson(reader: JsonReader): ReportStatusRequest {
        var reportId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Given {"reportId": "a", "reportId": "b"}, the second assignment wins, so
                // reportId is "b".
                0 -> reportId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportId",
                        "reportId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue discards both the unknown key and its whole
                    // value, however deeply nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReportStatusRequest(
                reportId = reportId ?: throw Util.missingProperty("reportId", "reportId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportStatusRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reportId")
        stringAdapter.toJson(writer, value.reportId)
        writer.endObject()
    }

    /**
     * 41 = 21 for "GeneratedJsonAdapter(" + 19 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReportStatusRequest").append(')')
    }
}
