/*
 * Converts NfcViolationBannerConfig to and from JSON. The two boolean keys are required and
 * non-null, while interval_in_days may be absent or null. fromJson collects values by key index
 * and skips unknown keys. It checks the required keys only after endObject. toJson writes all
 * three keys in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class NfcViolationBannerConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<NfcViolationBannerConfig>() {

    /**
     * Indices must match the when branches below: 0 is_enabled, 1 interval_in_days, 2
     * is_tokenization_banner_enabled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_enabled",
        "interval_in_days",
        "is_tokenization_banner_enabled"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isEnabled"
    )

    /**
     * Uses the boxed Int type, so a JSON null reads as null. A number that is not a whole Int,
     * such as 7.5, makes the reader throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "violationBannerIntervalInDays"
    )

    override fun fromJson(reader: JsonReader): NfcViolationBannerConfig {
        reader.beginObject()
        var isEnabled: Boolean? = null
        var violationBannerIntervalInDays: Int? = null
        var tokenizationErrorBannerEnabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                // No check here: an absent key and a JSON null both leave the interval null.
                1 -> violationBannerIntervalInDays = nullableIntAdapter.fromJson(reader)
                2 -> tokenizationErrorBannerEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tokenizationErrorBannerEnabled", "is_tokenization_banner_enabled", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"is_enabled": false} fails on the missing tokenization flag.
        // {"is_enabled": true, "is_tokenization_banner_enabled": true} builds with a null
        // interval.
        return NfcViolationBannerConfig(
            isEnabled = isEnabled ?: throw Util.missingProperty(
                "isEnabled",
                "is_enabled",
                reader
            ),
            violationBannerIntervalInDays = violationBannerIntervalInDays,
            tokenizationErrorBannerEnabled = tokenizationErrorBannerEnabled
                ?: throw Util.missingProperty("tokenizationErrorBannerEnabled", "is_tokenization_banner_enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NfcViolationBannerConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("interval_in_days")
        nullableIntAdapter.toJson(writer, value.violationBannerIntervalInDays)
        writer.name("is_tokenization_banner_enabled")
        booleanAdapter.toJson(writer, value.tokenizationErrorBannerEnabled)
        writer.endObject()
    }

    /**
     * 46 = 21 for the prefix + 24 for the class name + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("NfcViolationBannerConfig")
        append(')')
    }
}
