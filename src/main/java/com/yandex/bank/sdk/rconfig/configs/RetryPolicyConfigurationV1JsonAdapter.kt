/*
 * Turns a JSON object with five numeric keys into RetryPolicyConfigurationV1 and back. A single
 * Long adapter serves the three millisecond keys, and a single Double adapter serves the two
 * factors. fromJson gathers each value into a nullable local and builds the object only after the
 * closing brace, so a missing key is reported once the whole object has been read. toJson writes
 * all five keys in the order of the options table.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RetryPolicyConfigurationV1JsonAdapter(moshi: Moshi) : JsonAdapter<RetryPolicyConfigurationV1>() {

    /**
     * Each name's position here is the index selectName returns, so this list must stay in step
     * with branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("operation_timeout_ms", "min_delay_ms",
        "delay_margin_ms", "multiplicative_factor", "jitter_factor")

    /**
     * The property name given is timeoutMs, yet this same adapter also reads baseMs and
     * delayMarginMs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "timeoutMs")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
        "factor")

    override fun fromJson(reader: JsonReader): RetryPolicyConfigurationV1 {
        reader.beginObject()
        var timeoutMs: Long? = null
        var baseMs: Long? = null
        var delayMarginMs: Long? = null
        var factor: Double? = null
        var jitterFactor: Double? = null
        // Keys may arrive in any order; a repeated key overwrites its earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the five keys throws at once, naming both the property
                // and the JSON key.
                0 -> timeoutMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeoutMs",
                    "operation_timeout_ms", reader)
                1 -> baseMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseMs", "min_delay_ms",
                    reader)
                2 -> delayMarginMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delayMarginMs",
                    "delay_margin_ms", reader)
                3 -> factor = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("factor",
                    "multiplicative_factor", reader)
                4 -> jitterFactor = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jitterFactor",
                    "jitter_factor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only operation_timeout_ms and min_delay_ms passes the loop
        // but throws here on delayMarginMs, the first missing value checked.
        return RetryPolicyConfigurationV1(
            timeoutMs = (timeoutMs ?: throw Util.missingProperty("timeoutMs", "operation_timeout_ms", reader)),
            baseMs = (baseMs ?: throw Util.missingProperty("baseMs", "min_delay_ms", reader)),
            delayMarginMs = (delayMarginMs ?: throw Util.missingProperty("delayMarginMs", "delay_margin_ms", reader)),
            factor = (factor ?: throw Util.missingProperty("factor", "multiplicative_factor", reader)),
            jitterFactor = (jitterFactor ?: throw Util.missingProperty("jitterFactor", "jitter_factor", reader)))
    }

    override fun toJson(writer: JsonWriter, v: RetryPolicyConfigurationV1?) {
        if (v == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operation_timeout_ms")
        longAdapter.toJson(writer, v.timeoutMs)
        writer.name("min_delay_ms")
        longAdapter.toJson(writer, v.baseMs)
        writer.name("delay_margin_ms")
        longAdapter.toJson(writer, v.delayMarginMs)
        writer.name("multiplicative_factor")
        doubleAdapter.toJson(writer, v.factor)
        writer.name("jitter_factor")
        doubleAdapter.toJson(writer, v.jitterFactor)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RetryPolicyConfigurationV1").append(')')
    }
}
