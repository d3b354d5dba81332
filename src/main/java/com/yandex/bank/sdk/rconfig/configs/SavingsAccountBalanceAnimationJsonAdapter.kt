/*
 * Reads and writes SavingsAccountBalanceAnimation as a JSON object keyed by is_enabled and
 * amount_threshold. A Boolean adapter and an Int adapter are fetched from Moshi when the instance
 * is built. fromJson collects both values into nullable locals while scanning the object, then
 * checks that each was seen before it constructs the result. toJson emits the same two keys in the
 * same order.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SavingsAccountBalanceAnimationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SavingsAccountBalanceAnimation>() {
    /**
     * Positions 0 and 1 here are the branch numbers used by the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "amount_threshold")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amountThreshold")

    override fun fromJson(reader: JsonReader): SavingsAccountBalanceAnimation {
        var isEnabled: Boolean? = null
        var amountThreshold: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, such as "is_enabled": null, throws at once instead of
                // being stored.
                0 -> isEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                1 -> amountThreshold = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountThreshold", "amount_threshold", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: with only {"amount_threshold":5}, the first elvis throws a
        // missing-property error.
        return SavingsAccountBalanceAnimation(
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader),
            amountThreshold = amountThreshold ?: throw Util.missingProperty("amountThreshold", "amount_threshold", reader)
        )
    }

    /**
     * Null input throws, so callers that want null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SavingsAccountBalanceAnimation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("amount_threshold")
        intAdapter.toJson(writer, value_.amountThreshold)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SavingsAccountBalanceAnimation)"
}
