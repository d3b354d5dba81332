/*
 * Converts PaymentResponse to and from JSON with the keys purchase_token and payment_id. A single
 * String delegate reads and writes both values. Before it builds the response, fromJson requires
 * each key to be present and non-null. Key order in the input does not matter, and extra keys are
 * skipped.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class PaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("purchase_token", "payment_id")
    private val purchaseTokenAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "purchaseToken"
    )
    override fun fromJson(reader: JsonReader): PaymentResponse {
        reader.beginObject()
        var purchaseToken: String? = null
        var paymentId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> purchaseToken = purchaseTokenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("purchaseToken", "purchase_token", reader)
                // paymentId reuses the purchase token delegate, since both values are plain
                // strings.
                1 -> paymentId = purchaseTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentId",
                    "payment_id",
                    reader
                )
                -1 -> {
                    // Unknown keys, such as an extra status field, are skipped together with their
                    // values, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only purchase_token throws missingProperty for paymentId
        // here.
        return PaymentResponse(
            purchaseToken = purchaseToken
                ?: throw Util.missingProperty("purchaseToken", "purchase_token", reader),
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchase_token")
        purchaseTokenAdapter.toJson(writer, value_.purchaseToken)
        writer.name("payment_id")
        purchaseTokenAdapter.toJson(writer, value_.paymentId)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is 21 prefix characters, 15 for PaymentResponse and 1 parenthesis.
        return StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("PaymentResponse")
            .append(')').toString()
    }
}
