/*
 * Converts OnboardingStoriesTimeoutConfig to and from a JSON object with two required, non-null
 * keys. fromJson reads values into nullable locals by key index and skips unknown keys. It builds
 * the object after endObject only if both keys were seen. toJson writes is_retry_enabled, then
 * timeout_ms.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class OnboardingStoriesTimeoutConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<OnboardingStoriesTimeoutConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_retry_enabled",
        "timeout_ms"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isRetryEnabled"
    )

    /**
     * Primitive int adapter: a null, fractional or out-of-range number makes reading fail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "timeoutMs"
    )

    override fun fromJson(reader: JsonReader): OnboardingStoriesTimeoutConfig {
        reader.beginObject()
        var isRetryEnabled: Boolean? = null
        var timeoutMs: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws rather than being treated as absent.
                0 -> isRetryEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRetryEnabled", "is_retry_enabled", reader)
                1 -> timeoutMs = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeoutMs", "timeout_ms", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"is_retry_enabled": true} throws the missing-property error for timeoutMs.
        // {"is_retry_enabled": true, "timeout_ms": 3000} builds normally.
        return OnboardingStoriesTimeoutConfig(
            isRetryEnabled = isRetryEnabled
                ?: throw Util.missingProperty("isRetryEnabled", "is_retry_enabled", reader),
            timeoutMs = timeoutMs
                ?: throw Util.missingProperty("timeoutMs", "timeout_ms", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OnboardingStoriesTimeoutConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_retry_enabled")
        booleanAdapter.toJson(writer, value.isRetryEnabled)
        writer.name("timeout_ms")
        intAdapter.toJson(writer, value.timeoutMs)
        writer.endObject()
    }

    /**
     * 52 = 21 for the prefix + 30 for the class name + 1.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("OnboardingStoriesTimeoutConfig")
        append(')')
    }
}
