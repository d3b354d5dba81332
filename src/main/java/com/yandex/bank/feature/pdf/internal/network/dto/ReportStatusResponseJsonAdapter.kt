/*
 * Unwraps the {"report": {...}} envelope into ReportStatusResponse and hands the inner object to
 * the ReportResponse adapter that Moshi provides. It sits on top of the chain of report, then its
 * files, then each file item. A null "report" value throws inside the loop, a missing "report"
 * throws after endObject, and extra top-level keys are skipped.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReportStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("report")

    private val reportAdapter: JsonAdapter<ReportResponse> =
        moshi.adapter(ReportResponse::class.java, emptySet(), "report")

    override fun fromJson(reader: JsonReader): ReportStatusResponse {
        var report: ReportResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> report = reportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("report",
                        "report", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReportStatusResponse(
                report = report ?: throw Util.missingProperty("report", "report", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportStatusResponse?) {
        // Writing requires a non-null value; to emit JSON null, the caller must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("report")
        reportAdapter.toJson(writer, value.report)
        writer.endObject()
    }

    /**
     * 42 = 21 + 20 for "ReportStatusResponse" + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ReportStatusResponse").append(')')
    }
}
