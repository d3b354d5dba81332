/*
 * Converts RequisiteFieldValidatorRegexDto to and from a JSON object whose regex and hint keys are
 * both required strings. One String adapter from Moshi serves both keys. fromJson gathers them in
 * nullable locals and constructs the DTO only after the object closes, failing if either was null
 * or absent. toJson writes the two keys in a fixed order, regex then hint.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequisiteFieldValidatorRegexDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequisiteFieldValidatorRegexDto>() {

    /**
     * Index 0 maps to regex and 1 to hint in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regex", "hint")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "regex"
    )

    override fun fromJson(reader: JsonReader): RequisiteFieldValidatorRegexDto {
        var regex: String? = null
        var hint: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for regex or hint is rejected at once, not left for the
                // missing-property check after the loop.
                0 -> regex = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("regex", "regex", reader)
                1 -> hint = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hint", "hint", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RequisiteFieldValidatorRegexDto(
            regex ?: throw Util.missingProperty("regex", "regex", reader),
            hint ?: throw Util.missingProperty("hint", "hint", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequisiteFieldValidatorRegexDto?) {
        // A null DTO is refused; callers needing null output must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regex")
        stringAdapter.toJson(writer, value_.regex)
        writer.name("hint")
        stringAdapter.toJson(writer, value_.hint)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("RequisiteFieldValidatorRegexDto").append(')')
    }
}
