/*
 * Converts AutoTopupValidationErrorV3 to and from a JSON object keyed "title", "message" and
 * "field". Values are read into nullable locals as the keys arrive in any order. Once the object
 * is closed, message and field must be present, while title may be missing or null. Child adapters
 * are obtained from Moshi once per adapter instance and reused for every call.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoTopupValidationErrorV3JsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoTopupValidationErrorV3>() {
    /**
     * Position in this list is the index that selectName returns: 0 for title, 1 for message and 2
     * for field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "message", "field")

    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val messageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val fieldAdapter: JsonAdapter<AutoTopupSettingFieldTypeDto> =
        moshi.adapter(AutoTopupSettingFieldTypeDto::class.java, emptySet(), "field")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AutoTopupValidationErrorV3 {
        var title: String? = null
        var message: String? = null
        var field: AutoTopupSettingFieldTypeDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Title has no null check, so an explicit null and a missing key both leave it
                // null.
                0 -> title = titleAdapter.fromJson(reader)
                // A null message is rejected as soon as it is read, before the rest of the object
                // is scanned.
                1 -> message = messageAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("message", "message", reader)
                2 -> field = fieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_",
                        "field", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run only after endObject, so an unknown key anywhere in the
        // object has already been skipped.
        return AutoTopupValidationErrorV3(
            title = title,
            message = message ?: throw Util.missingProperty("message", "message", reader),
            field = field ?: throw Util.missingProperty("field_", "field", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoTopupValidationErrorV3?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // Title is written even when it is null, through the same adapter used for reading.
        titleAdapter.toJson(writer, value_.title)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("field")
        fieldAdapter.toJson(writer, value_.field)
        writer.endObject()
    }

    /**
     * 48 is 21 characters of prefix plus 26 of type name plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AutoTopupValidationErrorV3").append(')')
    }
}
