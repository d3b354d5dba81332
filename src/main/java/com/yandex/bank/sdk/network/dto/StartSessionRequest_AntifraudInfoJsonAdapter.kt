/*
 * Reads and writes StartSessionRequest.AntifraudInfo as a JSON object with device_id and
 * metrica_device_id. fromJson gathers both into nullable locals, skipping unknown keys, and then
 * requires only device_id. A missing or null device_id throws, while metrica_device_id stays null
 * when it is absent or null. toJson always writes both keys in that order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartSessionRequest_AntifraudInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartSessionRequest.AntifraudInfo>() {
    /**
     * Index 0 maps to device_id and 1 to metrica_device_id in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_id",
        "metrica_device_id")

    private val deviceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceId")

    private val metricaDeviceIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "metricaDeviceId")

    override fun fromJson(reader: JsonReader): StartSessionRequest.AntifraudInfo {
        var deviceId: String? = null
        var metricaDeviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = deviceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceId", "device_id", reader)
                // There is no null check here because the property is nullable; it has no default,
                // but passing the still-null local gives the same result when the key is absent.
                1 -> metricaDeviceId = metricaDeviceIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StartSessionRequest.AntifraudInfo(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                metricaDeviceId = metricaDeviceId
        )
    }

    /**
     * A null value throws rather than writing JSON null; callers that want null output must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: StartSessionRequest.AntifraudInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        deviceIdAdapter.toJson(writer, value_.deviceId)
        writer.name("metrica_device_id")
        metricaDeviceIdAdapter.toJson(writer, value_.metricaDeviceId)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("StartSessionRequest.AntifraudInfo").append(')')
            }
}
