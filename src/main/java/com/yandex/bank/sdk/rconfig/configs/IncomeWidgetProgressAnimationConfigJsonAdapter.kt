/*
 * Converts IncomeWidgetProgressAnimationConfig to and from a JSON object with two required
 * integers, min_duration_ms and max_duration_ms, and a single Int adapter handles both. Reading
 * loops over the keys in any order, stores each match in a nullable local and skips keys outside
 * the options list. Once the object is closed, a missing key raises missingProperty. Writing emits
 * min_duration_ms, then max_duration_ms.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IncomeWidgetProgressAnimationConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IncomeWidgetProgressAnimationConfig>() {
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("min_duration_ms",
        "max_duration_ms")

    @JvmField
    public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "minDurationMs")

    override fun fromJson(reader: JsonReader): IncomeWidgetProgressAnimationConfig {
        var minDurationMs: Int? = null
        var maxDurationMs: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"max_duration_ms":800,"min_duration_ms":200,"x":true} gives index 1 (800),
            // index 0 (200) and -1 for x, whose name and value are both skipped. The result has
            // minDurationMs=200 and maxDurationMs=800.
            when (reader.selectName(options)) {
                0 -> minDurationMs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minDurationMs",
                    "min_duration_ms", reader)
                1 -> maxDurationMs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDurationMs",
                    "max_duration_ms", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IncomeWidgetProgressAnimationConfig(
            minDurationMs = minDurationMs ?: throw Util.missingProperty("minDurationMs", "min_duration_ms", reader),
            maxDurationMs = maxDurationMs ?: throw Util.missingProperty("maxDurationMs", "max_duration_ms", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: IncomeWidgetProgressAnimationConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_duration_ms")
        intAdapter.toJson(writer, value_.minDurationMs)
        writer.name("max_duration_ms")
        intAdapter.toJson(writer, value_.maxDurationMs)
        writer.endObject()
    }

    /**
     * 57 = 21 + 35 + 1, the exact string length.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("IncomeWidgetProgressAnimationConfig").append(')')
    }
}
