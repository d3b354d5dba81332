/*
 * Maps PinConfig to and from a JSON object with is_enabled and in_memory_valid_time_sec keys.
 * fromJson reads each known key through a primitive adapter from Moshi and skips unknown keys. It
 * builds PinConfig only once both values have been seen. toJson writes both keys back in the same
 * order.
 */
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class PinConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PinConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled",
            "in_memory_valid_time_sec")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "validTimeSeconds")

    override fun fromJson(reader: JsonReader): PinConfig {
        var isEnabled: Boolean? = null
        var validTimeSeconds: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error helpers take the Kotlin property name first and the JSON key second,
                // so messages name both isEnabled and is_enabled.
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isEnabled", "is_enabled", reader)
                1 -> validTimeSeconds = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("validTimeSeconds", "in_memory_valid_time_sec", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, with no defaults. An absent key throws missingProperty only
        // after endObject has run.
        return PinConfig(
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader),
                validTimeSeconds = validTimeSeconds ?: throw
                Util.missingProperty("validTimeSeconds", "in_memory_valid_time_sec", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PinConfig?) {
        // Null is rejected here; callers writing a nullable PinConfig need the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("in_memory_valid_time_sec")
        intAdapter.toJson(writer, value_.validTimeSeconds)
        writer.endObject()
    }

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PinConfig").append(')')
    }
}
