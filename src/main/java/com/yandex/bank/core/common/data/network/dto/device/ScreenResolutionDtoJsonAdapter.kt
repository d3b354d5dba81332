/*
 * Converts ScreenResolutionDto to and from a JSON object with two integer fields, points and px.
 * Reading matches each key by index against a fixed name list, skips unknown keys, and fails if
 * either field is null or absent. Writing emits both fields in that order through the same Int
 * adapter.
 */
package com.yandex.bank.core.common.data.network.dto.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScreenResolutionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScreenResolutionDto>() {
    /**
     * selectName returns indices in this order: 0 for points, 1 for px.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("points", "px")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "points")
    override fun toString(): String = "GeneratedJsonAdapter(${"ScreenResolutionDto"})"
    override fun fromJson(reader: JsonReader): ScreenResolutionDto {
        var points: Int? = null
        var px: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here rather than leaving the field unset.
                0 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                1 -> px = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("px", "px", reader)
                -1 -> {
                    // An unknown key such as "dpi" has its name and value consumed so the loop can
                    // go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value, and a missing key throws here.
        return ScreenResolutionDto(
            points = points ?: throw Util.missingProperty("points", "points", reader),
            px = px ?: throw Util.missingProperty("px", "px", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScreenResolutionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("px")
        intAdapter.toJson(writer, value_.px)
        writer.endObject()
    }
}
