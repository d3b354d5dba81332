/*
 * Converts DeviceIdProvider.DeviceIdAmModel to and from a JSON object with the string fields
 * "device_id" and "app" using Moshi. Reading matches each name against a fixed options table,
 * skips unknown names, and fails if either field is null or absent. Writing always emits both
 * fields, in that order.
 */
package com.yandex.bank.sdk.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DeviceIdProvider_DeviceIdAmModelJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceIdProvider.DeviceIdAmModel>() {
    /**
     * Option indices follow this order: 0 selects device_id and 1 selects app, while selectName
     * returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "app")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "deviceId")

    override fun fromJson(reader: JsonReader): DeviceIdProvider.DeviceIdAmModel {
        reader.beginObject()
        var deviceId: String? = null
        var app: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are skipped, so extra fields
                    // in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deviceId = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("deviceId", "device_id", reader)
                1 -> app = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("app", "app", reader)
            }
        }
        reader.endObject()
        // The missing-field checks run only after endObject. An object that has device_id but
        // lacks app still reads to the end and then throws missingProperty for app.
        return DeviceIdProvider.DeviceIdAmModel(
                deviceId = deviceId ?: throw com.squareup.moshi.internal.Util.missingProperty("deviceId", "device_id",
                        reader),
                app = app ?: throw com.squareup.moshi.internal.Util.missingProperty("app", "app", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: DeviceIdProvider.DeviceIdAmModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("app")
        stringAdapter.toJson(writer, value.app)
        writer.endObject()
    }

    override fun toString(): String {
        val result = StringBuilder(54)
        result.append("GeneratedJsonAdapter(").append("DeviceIdProvider.DeviceIdAmModel").append(')')
        return result.toString()
    }
}
