/*
 * Converts SubscriptionResult to and from a JSON object with the keys message and status, both
 * required and non-null. The status is read and written through the enum adapter that Moshi
 * provides. Unknown keys are skipped, repeated keys keep the last value, and missing keys fail
 * after the object closes.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionResult>() {
    /**
     * Index 0 maps to message and index 1 maps to status in the selectName branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val statusAdapter: JsonAdapter<SubscriptionResult.Status> =
        moshi.adapter(SubscriptionResult.Status::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): SubscriptionResult {
        var message: String? = null
        var status: SubscriptionResult.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)

                // A JSON null status throws here, before any check for a missing key.
                1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject; a field whose key never appeared throws a
        // missing-property error that names it.
        return SubscriptionResult(
            message =
                    message ?: throw Util.missingProperty("message", "message", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * Writes message and then status; a null input throws unless the adapter is wrapped with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SubscriptionResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the output: 21 for the prefix, 18 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("SubscriptionResult").append(')')
                }
}
