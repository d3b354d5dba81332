/*
 * Converts GenerateReportResponse to and from a JSON object with the required string keys id, type
 * and version. fromJson reads the keys in any order, routes each through one shared String
 * adapter, skips unknown keys and, once the object closes, throws if any key was absent. toJson
 * always writes all three keys in the order id, type, version.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateReportResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GenerateReportResponse>() {
    /**
     * The index in this list is the case number matched in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "version")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    override fun toString(): String {
        // 44 equals the output length: a 21-character prefix, a 22-character class name and the
        // closing parenthesis.
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(").append("GenerateReportResponse").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): GenerateReportResponse {
        reader.beginObject()

        var id: String? = null
        var type: String? = null
        var version: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key present with JSON null throws here; an absent key is caught only after
                    // endObject.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are reported one at a time, with id checked first.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        } else if (version == null) {
            throw Util.missingProperty("version", "version", reader)
        }

        return GenerateReportResponse(id, type, version)
    }

    override fun toJson(writer: JsonWriter, value_: GenerateReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
