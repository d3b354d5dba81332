/*
 * Converts LinkedPaymentRequest to and from JSON with Moshi under the single key
 * payment_method_id. fromJson skips unknown keys and fails if that key is absent or null, since
 * the property has no default. toJson throws on a null value and otherwise writes the one field.
 */
package com.yandex.bank.feature.rebind.payment.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LinkedPaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkedPaymentRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("payment_method_id")

    private val paymentMethodIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentMethodId")

    override fun fromJson(reader: JsonReader): LinkedPaymentRequest {
        var paymentMethodId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentMethodId = paymentMethodIdAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with an error carrying the reader's
                    // path, separate from the missing-key error raised after the loop.
                    if (paymentMethodId == null) throw Util.unexpectedNull("paymentMethodId", "payment_method_id", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after endObject, so a key that never appeared leaves paymentMethodId null and
        // missingProperty is thrown.
        return LinkedPaymentRequest(
            paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId", "payment_method_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkedPaymentRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("payment_method_id")
        paymentMethodIdAdapter.toJson(writer, value.paymentMethodId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter("); append("LinkedPaymentRequest"); append(')') }
}
