/*
 * Converts a validation error between JSON and AutoTopupValidationErrorDto, mapping the JSON key
 * "field" to the property fieldType. Both keys are required. fromJson gathers the values into
 * nullable locals while it scans the object, then checks that each one is present once the object
 * is closed. toJson always writes text first and field second.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoTopupValidationErrorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoTopupValidationErrorDto>() {
    /**
     * Index 0 stands for text and 1 for field, and the when in fromJson depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "field")

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val fieldTypeAdapter: JsonAdapter<AutoTopupSettingFieldTypeDto> =
        moshi.adapter(AutoTopupSettingFieldTypeDto::class.java, emptySet(), "fieldType")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AutoTopupValidationErrorDto {
        var text: String? = null
        var fieldType: AutoTopupSettingFieldTypeDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with Moshi's data exception. If a key repeats,
                // its last occurrence is kept.
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                1 -> fieldType = fieldTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fieldType", "field", reader)
                -1 -> {
                    // Keys that are not listed are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key still null at this point was never present, so missingProperty reports it by
        // both its property name and its JSON name.
        return AutoTopupValidationErrorDto(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            fieldType = fieldType ?: throw Util.missingProperty("fieldType", "field", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoTopupValidationErrorDto?): Unit {
        if (value_ == null) {
            // This adapter does not accept null values. To write a nullable value, the caller must
            // wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("field")
        fieldTypeAdapter.toJson(writer, value_.fieldType)
        writer.endObject()
    }

    /**
     * 49 is 21 characters of prefix plus 27 of type name plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AutoTopupValidationErrorDto").append(')')
    }
}
