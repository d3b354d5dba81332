/*
 * Maps the date variant of InputParametersValue to and from a JSON object with the keys name, type
 * and value. Strings go through one shared String adapter, while type goes through an
 * InputParameterType adapter taken from Moshi, so the enum's text form is whatever that adapter
 * produces. fromJson accepts the keys in any order, drops unknown ones, rejects nulls and checks
 * after the object ends that all three keys appeared; toJson emits them in a fixed order.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InputParametersValue_InputParametersValueDateJsonAdapter(moshi: Moshi) :
    JsonAdapter<InputParametersValue.InputParametersValueDate>() {
    val options: JsonReader.Options = JsonReader.Options.of("name", "type", "value")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    /**
     * Resolved once per adapter instance; what happens on an enum string it does not recognise
     * depends on that adapter, not on this class.
     */
    val typeAdapter: JsonAdapter<InputParameterType> = moshi.adapter(
        InputParameterType::class.java, emptySet(), "type"
    )

    override fun toString(): String {
        // 67 is 21 for the prefix, 45 for the nested class name and 1 for the closing parenthesis.
        val sb = StringBuilder(67)
        sb.append("GeneratedJsonAdapter(").append(
            "InputParametersValue.InputParametersValueDate"
        ).append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): InputParametersValue.InputParametersValueDate {
        reader.beginObject()

        var name: String? = null
        var type: InputParameterType? = null
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared.
        var value_: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped with their values rather than failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    // A JSON null for type is rejected here, before the missing-key checks run.
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
            }
        }

        reader.endObject()

        // Only the first missing key, checked in the order name, type, value, is reported.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        } else if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }

        return InputParametersValue.InputParametersValueDate(name, type, value_)
    }

    override fun toJson(writer: JsonWriter, value_: InputParametersValue.InputParametersValueDate?) {
        // Null cannot be written directly; callers wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
