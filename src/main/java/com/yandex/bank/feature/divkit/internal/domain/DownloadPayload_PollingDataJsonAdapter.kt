/*
 * Reads and writes polling timing, where both timeout_ms and interval_ms are required longs. The
 * two properties share the one long adapter requested under the timeoutMs label, since their type
 * is the same.
 */
package com.yandex.bank.feature.divkit.internal.domain

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DownloadPayload_PollingDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadPayload.PollingData>() {

    private val options = JsonReader.Options.of(
        "timeout_ms", "interval_ms"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "timeoutMs"
    )

    override fun fromJson(
        reader: JsonReader
    ): DownloadPayload.PollingData {
        reader.beginObject()
        // Nullable locals tell a key never seen (still null) apart from one that was read, because
        // reading a null already throws.
        var timeoutMs: Long? = null
        var intervalMs: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit null throws
                    // unexpectedNull.
                    timeoutMs = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeoutMs", "timeout_ms", reader)
                }
                1 -> {
                    intervalMs = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("intervalMs", "interval_ms", reader)
                }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty, with timeoutMs checked first; for example,
        // {"timeout_ms":5000} reports interval_ms as missing.
        return DownloadPayload
            .PollingData(
                timeoutMs
                    ?: throw Util.missingProperty("timeoutMs", "timeout_ms", reader),
                intervalMs
                    ?: throw Util.missingProperty("intervalMs", "interval_ms", reader)
            )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DownloadPayload.PollingData?
    ) {
        // A null object throws instead of being written; wrap this adapter with nullSafe() to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written on every call, in this order.
        writer.name("timeout_ms")
        longAdapter.toJson(writer, value.timeoutMs)
        writer.name("interval_ms")
        longAdapter.toJson(writer, value.intervalMs)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DownloadPayload.PollingData)"
    }
}
