/*
 * Reads and writes RequisiteFieldValidatorDto as a JSON object with two required keys, input and
 * unfocus, each holding a list of RequisiteFieldValidatorRegexDto. Both keys share one list
 * adapter that Moshi supplies at construction. fromJson collects the values into local nullable
 * vars while it walks the object, and builds the DTO only after endObject, so a missing or null
 * key fails the whole read.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequisiteFieldValidatorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequisiteFieldValidatorDto>() {

    /**
     * Position sets the index: selectName returns 0 for input and 1 for unfocus, matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("input", "unfocus")

    private val regexListAdapter: JsonAdapter<List<RequisiteFieldValidatorRegexDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RequisiteFieldValidatorRegexDto::class.java),
        emptySet(), "input"
    )

    override fun fromJson(reader: JsonReader): RequisiteFieldValidatorDto {
        var input: List<RequisiteFieldValidatorRegexDto>? = null
        var unfocus: List<RequisiteFieldValidatorRegexDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value. An unknown key yields -1 and is not consumed
            // by selectName, so skipName must run before skipValue to keep the reader aligned.
            when (reader.selectName(options)) {
                0 -> input = regexListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "input", "input", reader
                )
                1 -> unfocus = regexListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "unfocus", "unfocus", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null here means the key never appeared, which is reported as a missing property rather
        // than the explicit null caught in the loop.
        return RequisiteFieldValidatorDto(
            input ?: throw Util.missingProperty("input", "input", reader),
            unfocus ?: throw Util.missingProperty("unfocus", "unfocus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequisiteFieldValidatorDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("input")
        regexListAdapter.toJson(writer, value_.input)
        writer.name("unfocus")
        regexListAdapter.toJson(writer, value_.unfocus)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RequisiteFieldValidatorDto").append(')')
    }
}
