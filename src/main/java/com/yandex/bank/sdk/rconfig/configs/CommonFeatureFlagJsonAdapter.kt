/*
 * Reads and writes CommonFeatureFlag as a JSON object holding one boolean under is_enabled. Other
 * keys are skipped, and a missing or null is_enabled throws. Writing produces a one-key object.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CommonFeatureFlagJsonAdapter(moshi: Moshi) : JsonAdapter<CommonFeatureFlag>() {

    /**
     * With one name, selectName yields 0 for is_enabled and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled")

    private val isEnabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("CommonFeatureFlag").append(')')
        }

    override fun fromJson(reader: JsonReader): CommonFeatureFlag {
        var isEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If is_enabled repeats, each occurrence is read and the last one is kept.
                    isEnabled = isEnabledAdapter.fromJson(reader)
                    if (isEnabled == null) {
                        throw Util.unexpectedNull(
                            "isEnabled",
                            "is_enabled",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CommonFeatureFlag(
            isEnabled
                ?: throw Util.missingProperty("isEnabled", "is_enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommonFeatureFlag?) {
        // Null input throws rather than writing JSON null; wrapping with nullSafe allows null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        isEnabledAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }
}
