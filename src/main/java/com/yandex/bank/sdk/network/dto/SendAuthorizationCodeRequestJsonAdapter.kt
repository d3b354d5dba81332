/*
 * Converts SendAuthorizationCodeRequest to and from a JSON object with two required string keys,
 * track_id and device_id. fromJson collects both while scanning the object and builds the request
 * only after endObject. toJson writes the keys in that same order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
internal class SendAuthorizationCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendAuthorizationCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("track_id", "device_id")

    /**
     * One non-null String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "trackId")

    public override fun fromJson(reader: JsonReader): SendAuthorizationCodeRequest {
        var trackId: String? = null
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws a JsonDataException that names both the Kotlin
                // property and the JSON key.
                0 -> trackId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("trackId", "track_id", reader)
                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceId", "device_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key was missing from the object, the error is thrown here, after the whole
        // object has been consumed.
        return SendAuthorizationCodeRequest(
            trackId = trackId ?: throw Util.missingProperty("trackId", "track_id", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SendAuthorizationCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track_id")
        stringAdapter.toJson(writer, value_.trackId)
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }

    /**
     * The capacity of 50 is exact: a 21-character prefix, a 28-character type name and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SendAuthorizationCodeRequest").append(')')
    }
}
