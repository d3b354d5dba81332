/*
 * Reads and writes DivBottomSheetResponse as a JSON object whose single divkit_data key is handed
 * to Moshi's DivDataDto adapter. fromJson scans every key and skips those that are not in the
 * one-entry options table. It fails if the payload is null or absent.
 */
package com.yandex.bank.sdk.screens.divbottomsheet

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

internal class DivBottomSheetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DivBottomSheetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("divkit_data")

    private val divkitDataAdapter: JsonAdapter<DivDataDto> = moshi.adapter(
        DivDataDto::class.java,
        emptySet(),
        "divkitData"
    )

    override fun fromJson(reader: JsonReader): DivBottomSheetResponse {
        var divkitData: DivDataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 exists, so any other key returns -1 and is skipped. For example,
            // {"divkit_data":{...},"status":"ok"} reads just the payload.
            when (reader.selectName(options)) {
                0 -> divkitData = divkitDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("divkitData", "divkit_data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without divkit_data means the key never appeared, and that raises a
        // missing-property error.
        return DivBottomSheetResponse(
            divkitData = divkitData
                ?: throw Util.missingProperty("divkitData", "divkit_data", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DivBottomSheetResponse?,
    ) {
        // A null response is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("divkit_data")
        divkitDataAdapter.toJson(writer, value.divkitData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DivBottomSheetResponse)"
}
