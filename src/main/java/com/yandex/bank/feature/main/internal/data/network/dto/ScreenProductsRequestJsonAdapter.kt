/*
 * Reads and writes ScreenProductsRequest as a JSON object with the keys device_info and nfc_info,
 * and hands each value to the adapter that Moshi supplies for its type. While scanning keys,
 * fromJson holds each field in a nullable local. It builds the request only after the object
 * closes, so the order of keys in the input does not matter. toJson always writes device_info
 * first and nfc_info second.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.device.DeviceInfoDto

internal class ScreenProductsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenProductsRequest>() {
    /**
     * The order of names here fixes what selectName returns: 0 for device_info, 1 for nfc_info and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_info", "nfc_info")

    private val deviceInfoAdapter: JsonAdapter<DeviceInfoDto> =
        moshi.adapter<DeviceInfoDto>(DeviceInfoDto::class.java, emptySet(), "deviceInfo")

    private val nfcInfoAdapter: JsonAdapter<NfcInfoDto> =
        moshi.adapter(NfcInfoDto::class.java, emptySet(), "nfcInfo")

    override fun fromJson(reader: JsonReader): ScreenProductsRequest {
        var deviceInfo: DeviceInfoDto? = null
        var nfcInfo: NfcInfoDto? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one in the local
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with an explicit JSON null fails here, so it is not
                // treated as a missing key.
                0 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceInfo",
                    "device_info",
                    reader
                )
                1 -> nfcInfo = nfcInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nfcInfo",
                    "nfc_info",
                    reader
                )
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, an object holding only
        // nfc_info fails here on deviceInfo before nfcInfo is checked.
        if (deviceInfo == null) {
            throw Util.missingProperty("deviceInfo", "device_info", reader)
        }
        return if (nfcInfo != null) {
            ScreenProductsRequest(deviceInfo, nfcInfo)
        } else {
            throw Util.missingProperty("nfcInfo", "nfc_info", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: ScreenProductsRequest?) {
        // A null value has no JSON form here, so callers that need null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_info")
        deviceInfoAdapter.toJson(writer, value.deviceInfo)
        writer.name("nfc_info")
        nfcInfoAdapter.toJson(writer, value.nfcInfo)
        writer.endObject()
    }

    /**
     * A capacity of 43 covers the 21-character prefix, the 21-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ScreenProductsRequest").append(')')
    }
}
