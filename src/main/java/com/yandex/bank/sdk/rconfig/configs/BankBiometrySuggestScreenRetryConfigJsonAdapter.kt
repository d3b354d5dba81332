/*
 * Streams BankBiometrySuggestScreenRetryConfig to and from a JSON object with two required keys.
 * fromJson keeps each field in a nullable local, fills it when its key is matched, and skips any
 * other key. After endObject it builds the config only if both keys were seen. toJson writes both
 * keys in a fixed order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BankBiometrySuggestScreenRetryConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BankBiometrySuggestScreenRetryConfig>() {

    private val options = JsonReader.Options.of("is_enabled", "number_of_retries")
    /**
     * Looked up by primitive class. javaPrimitiveType is non-null for Boolean and Int, so the !!
     * cannot fail.
     */
    private val isEnabledAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isEnabled")
    private val retriesNumberAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "retriesNumber")

    override fun fromJson(reader: JsonReader): BankBiometrySuggestScreenRetryConfig {
        var isEnabled: Boolean? = null
        // Here null means "key not seen yet", which is kept apart from false or 0. A missing key
        // is therefore reported instead of silently getting a default.
        var retriesNumber: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isEnabled = isEnabledAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                1 -> retriesNumber = retriesNumberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("retriesNumber", "number_of_retries", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"is_enabled": true}, retriesNumber is still null, so missingProperty throws naming
        // retriesNumber and number_of_retries.
        return BankBiometrySuggestScreenRetryConfig(
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader),
            retriesNumber = retriesNumber ?: throw Util.missingProperty("retriesNumber", "number_of_retries", reader)
        )
    }

    /**
     * Null input is rejected. A nullable caller must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BankBiometrySuggestScreenRetryConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_enabled")
        isEnabledAdapter.toJson(writer, value_.isEnabled)
        writer.name("number_of_retries")
        retriesNumberAdapter.toJson(writer, value_.retriesNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("BankBiometrySuggestScreenRetryConfig").append(')')
    }
}
