/*
 * Reads and writes PinTokenAmModel as a JSON object through Moshi, sharing one String adapter for
 * all three fields. Reading collects each known key into a nullable local, skips unknown keys, and
 * builds the model only after the object closes.
 */
package com.yandex.bank.feature.pinstorage.internal.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class PinTokenAmModelJsonAdapter(moshi: Moshi) : JsonAdapter<PinTokenAmModel>() {

    /**
     * The order of names here fixes the selectName results 0, 1 and 2 handled in fromJson, so
     * reordering them would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "device_id", "token_biometric_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): PinTokenAmModel {
        var token: String? = null
        var deviceId: String? = null
        var tokenBiometricUUID: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any field throws at once instead of being stored, and a repeated
                // key simply overwrites the earlier value.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token",
                    "token",
                    reader
                )
                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceId",
                    "device_id",
                    reader
                )
                2 -> tokenBiometricUUID =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tokenBiometricUUID",
                        "token_biometric_id",
                        reader
                    )
            }
        }
        reader.endObject()
        // If any of the three keys is absent from the object, a missing-property error is thrown,
        // so a partial object such as {"token":"a"} fails.
        return PinTokenAmModel(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
            tokenBiometricUUID = tokenBiometricUUID
                ?: throw Util.missingProperty("tokenBiometricUUID", "token_biometric_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PinTokenAmModel?) {
        // Null models are refused, so callers that need nullable output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the options order, even though reading accepts them in any
        // order.
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("token_biometric_id")
        stringAdapter.toJson(writer, value_.tokenBiometricUUID)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PinTokenAmModel" + ')'
    }
}
