/*
 * Reads and writes the report-generation request as a JSON object with four required keys.
 * fromJson walks the object once, matching each key against options and routing its value to the
 * shared string adapter or to the input adapter, then checks after endObject that every key was
 * seen. toJson writes the four keys back in a fixed order. Both delegate adapters are resolved
 * from the Moshi instance once, at construction.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GenerateReportRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GenerateReportRequest>() {
    /**
     * The position of each name here is the case number matched in fromJson's when, so reordering
     * these names would route values into the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("idempotencyToken", "type", "version", "input")

    /**
     * One String adapter serves idempotencyToken, type and version alike.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "idempotencyToken"
    )

    val inputAdapter: JsonAdapter<InputParametersValues> =
        moshi.adapter(InputParametersValues::class.java, emptySet(), "input")

    override fun toString(): String {
        // Capacity 43 is the exact output length: 21 for the prefix, 21 for the class name, 1 for
        // the closing parenthesis.
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("GenerateReportRequest").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): GenerateReportRequest {
        reader.beginObject()

        var idempotencyToken: String? = null
        var type: String? = null
        var version: String? = null
        var input: InputParametersValues? = null

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed; a repeated
            // key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    idempotencyToken = stringAdapter.fromJson(reader)
                    // A key present with an explicit JSON null fails here, as distinct from a key
                    // that is absent, which is caught after endObject.
                    if (idempotencyToken == null) {
                        throw Util.unexpectedNull(
                            "idempotencyToken",
                            "idempotencyToken",
                            reader
                        )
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

                3 -> input = inputAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "input",
                        "input", reader
                    )
            }
        }
        reader.endObject()
        // Checked in declaration order, so when several keys are missing only the first one,
        // starting with idempotencyToken, is reported.
        if (idempotencyToken == null) {
            throw Util.missingProperty(
                "idempotencyToken", "idempotencyToken", reader
            )
        } else if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        } else if (version == null) {
            throw Util.missingProperty("version", "version", reader)
        } else if (input == null) {
            throw Util.missingProperty("input", "input", reader)
        }

        return GenerateReportRequest(idempotencyToken, type, version, input)
    }

    override fun toJson(writer: JsonWriter, value_: GenerateReportRequest?) {
        // The parameter is nullable only because of the JsonAdapter signature; null values must be
        // handled by a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idempotencyToken")
        stringAdapter.toJson(writer, value_.idempotencyToken)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("input")
        inputAdapter.toJson(writer, value_.input)
        writer.endObject()
    }
}
