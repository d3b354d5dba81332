/*
 * Converts StatusBindRequest to and from JSON with Moshi under the single key payment_id. fromJson
 * skips unknown keys and fails if payment_id is absent or null, since the property is required.
 * toJson throws on a null value and writes the one field.
 */
package com.yandex.bank.feature.rebind.payment.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StatusBindRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatusBindRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("payment_id")

    private val paymentIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentId")

    override fun fromJson(reader: JsonReader): StatusBindRequest {
        var paymentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentId = paymentIdAdapter.fromJson(reader)
                    // An explicit null is rejected at once, while the reader's path still points
                    // at the offending value.
                    if (paymentId == null) throw Util.unexpectedNull("paymentId", "payment_id", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves paymentId null, which missingProperty reports here
        // after the object is closed.
        return StatusBindRequest(
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: StatusBindRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("payment_id")
        paymentIdAdapter.toJson(writer, value.paymentId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter("); append("StatusBindRequest"); append(')') }
}
