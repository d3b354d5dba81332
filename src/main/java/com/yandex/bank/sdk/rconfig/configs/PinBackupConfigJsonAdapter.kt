/*
 * Reads and writes PinBackupConfig as a JSON object with two required boolean keys, "is_enabled"
 * and "reset_pin_after_first_wrong_entering". fromJson accepts them in any order, skips unknown
 * names and keeps the last value of a repeated key. It throws a Moshi exception if either key is
 * null or absent. toJson writes both keys in a fixed order. A single boolean adapter from the
 * injected Moshi instance serves both properties.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PinBackupConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PinBackupConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_enabled",
        "reset_pin_after_first_wrong_entering",
    )

    /**
     * Both properties are plain Boolean, so this one adapter reads and writes each of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isEnabled",
    )

    override fun fromJson(reader: JsonReader): PinBackupConfig {
        var isEnabled: Boolean? = null
        var resetPinAfterFirstWrongEntering: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns 0 for "is_enabled", 1 for "reset_pin_after_first_wrong_entering"
            // and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isEnabled",
                        "is_enabled",
                        reader,
                    )
                }

                1 -> {
                    resetPinAfterFirstWrongEntering = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "resetPinAfterFirstWrongEntering",
                            "reset_pin_after_first_wrong_entering",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only here, after the whole object has been consumed. An absent
        // "is_enabled" therefore fails with missingProperty even when the other key was valid.
        return PinBackupConfig(
            isEnabled = isEnabled ?: throw Util.missingProperty(
                "isEnabled",
                "is_enabled",
                reader,
            ),
            resetPinAfterFirstWrongEntering = resetPinAfterFirstWrongEntering
                ?: throw Util.missingProperty(
                    "resetPinAfterFirstWrongEntering",
                    "reset_pin_after_first_wrong_entering",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PinBackupConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)

        writer.name("reset_pin_after_first_wrong_entering")
        booleanAdapter.toJson(writer, value_.resetPinAfterFirstWrongEntering)

        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of "GeneratedJsonAdapter(PinBackupConfig)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("PinBackupConfig")
        append(')')
    }
}
