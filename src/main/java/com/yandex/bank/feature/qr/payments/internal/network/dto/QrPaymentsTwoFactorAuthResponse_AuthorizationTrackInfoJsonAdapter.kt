/*
 * Converts AuthorizationTrackInfo to and from a JSON object with the string keys track_id and
 * operation_id. Reading collects each key into a local variable, skips unknown keys, and builds
 * the object only after the closing brace, so both keys must be present and non-null. Writing
 * always emits both keys, in a fixed order.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QrPaymentsTwoFactorAuthResponse_AuthorizationTrackInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QrPaymentsTwoFactorAuthResponse.AuthorizationTrackInfo>() {
    /**
     * The order of keys here sets the indices that selectName returns: 0 for track_id and 1 for
     * operation_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("track_id",
        "operation_id")

    /**
     * A single string adapter reads and writes both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "trackId")

    override fun fromJson(reader: JsonReader): QrPaymentsTwoFactorAuthResponse.AuthorizationTrackInfo {
        var trackId: String? = null
        var operationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // A JSON null for a required string throws here, before any check for a missing
                // key.
                0 -> trackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackId",
                        "track_id", reader)

                1 -> operationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationId",
                        "operation_id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value are both skipped, so the reader is left at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, and a missing-property error
        // naming that field is thrown here.
        return QrPaymentsTwoFactorAuthResponse.AuthorizationTrackInfo(
            trackId = trackId ?: throw Util.missingProperty("trackId", "track_id", reader),
            operationId = operationId ?: throw Util.missingProperty("operationId", "operation_id",
                    reader)
        )
    }

    /**
     * A null value is rejected; writing a nullable value needs the nullSafe wrapper that the
     * message names.
     */
    override fun toJson(writer: JsonWriter, value_: QrPaymentsTwoFactorAuthResponse.AuthorizationTrackInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track_id")
        stringAdapter.toJson(writer, value_.trackId)
        writer.name("operation_id")
        stringAdapter.toJson(writer, value_.operationId)
        writer.endObject()
    }

    /**
     * 76 is the exact length of the output: 21 for the prefix, 54 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(76) {
            append("GeneratedJsonAdapter(").append("QrPaymentsTwoFactorAuthResponse.AuthorizationTrackInfo").append(')')
                }
}
