/*
 * Serializes HapticFeedbackFlag as a JSON object with two required booleans, is_setting_enabled
 * and is_native_haptic, and one boolean adapter reads and writes both values. fromJson records
 * each value in a nullable local and skips unknown keys. After closing the object it requires both
 * values to be present. toJson writes is_setting_enabled first, then is_native_haptic.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HapticFeedbackFlagJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HapticFeedbackFlag>() {
    /**
     * Index 0 is is_setting_enabled and index 1 is is_native_haptic, and the when branches in
     * fromJson depend on this order.
     */
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("is_setting_enabled",
        "is_native_haptic")

    @JvmField
    public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "isSettingEnabled")

    override fun fromJson(reader: JsonReader): HapticFeedbackFlag {
        var isSettingEnabled: Boolean? = null
        var isNativeHapticEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"is_native_haptic":false,"is_setting_enabled":true} yields index 1 then
            // index 0, which gives isNativeHapticEnabled=false and isSettingEnabled=true. If
            // is_native_haptic were null instead, unexpectedNull would abort before the object is
            // finished.
            when (reader.selectName(options)) {
                0 -> isSettingEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSettingEnabled",
                    "is_setting_enabled", reader)
                1 -> isNativeHapticEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isNativeHapticEnabled", "is_native_haptic", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HapticFeedbackFlag(
            isSettingEnabled = isSettingEnabled ?: throw Util.missingProperty("isSettingEnabled", "is_setting_enabled",
                reader),
            isNativeHapticEnabled = isNativeHapticEnabled ?: throw Util.missingProperty("isNativeHapticEnabled",
                "is_native_haptic", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: HapticFeedbackFlag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_setting_enabled")
        booleanAdapter.toJson(writer, value_.isSettingEnabled)
        writer.name("is_native_haptic")
        booleanAdapter.toJson(writer, value_.isNativeHapticEnabled)
        writer.endObject()
    }

    /**
     * 40 = 21 + 18 + 1, the exact string length.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("HapticFeedbackFlag").append(')')
    }
}
