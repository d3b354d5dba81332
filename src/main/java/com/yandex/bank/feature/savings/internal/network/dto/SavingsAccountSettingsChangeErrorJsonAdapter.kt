/*
 * Reads and writes SavingsAccountSettingsChangeError as a JSON object with two required strings,
 * "code" and "message". Both fields use one String adapter because they need the same conversion.
 * Reading fills each field as its key appears, in any order, skips unknown keys and checks both
 * fields once the object closes. Writing emits code before message.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SavingsAccountSettingsChangeErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SavingsAccountSettingsChangeError>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message",
    )

    /**
     * Although it is labelled "code", this adapter also converts message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code",
    )

    override fun fromJson(reader: JsonReader): SavingsAccountSettingsChangeError {
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader,
                )
                // Index 1 matches "message" by its position in options, so reordering that list
                // would swap which field each branch fills.
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"code":"x"}, code is set but message stays null, so the missing-property error
        // names message.
        return SavingsAccountSettingsChangeError(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavingsAccountSettingsChangeError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SavingsAccountSettingsChangeError"})"
}
