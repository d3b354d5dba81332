/*
 * Reads and writes CodeRange as a JSON object with integer keys lower_bound and upper_bound. Both
 * keys are required and may come in any order, and unknown keys are ignored. The bounds are stored
 * exactly as read, with no check of which is larger.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CodeRangeJsonAdapter(moshi: Moshi) : JsonAdapter<CodeRange>() {

    private val options: JsonReader.Options = JsonReader.Options.of("lower_bound", "upper_bound")

    /**
     * One Int adapter, requested under the lowerBound name, reads and writes both bounds.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "lowerBound")

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("CodeRange").append(')')
        }

    override fun fromJson(reader: JsonReader): CodeRange {
        var lowerBound: Int? = null
        var upperBound: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either bound throws immediately, and a repeated key keeps
                    // its last value.
                    lowerBound = intAdapter.fromJson(reader)
                    if (lowerBound == null) {
                        throw Util.unexpectedNull("lowerBound", "lower_bound", reader)
                    }
                }
                1 -> {
                    upperBound = intAdapter.fromJson(reader)
                    if (upperBound == null) {
                        throw Util.unexpectedNull("upperBound", "upper_bound", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CodeRange(
            lowerBound
                ?: throw Util.missingProperty("lowerBound", "lower_bound", reader),
            upperBound
                ?: throw Util.missingProperty("upperBound", "upper_bound", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CodeRange?) {
        // Null input throws instead of writing JSON null; wrap the adapter with nullSafe to allow
        // it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lower_bound")
        intAdapter.toJson(writer, value.lowerBound)
        writer.name("upper_bound")
        intAdapter.toJson(writer, value.upperBound)
        writer.endObject()
    }
}
