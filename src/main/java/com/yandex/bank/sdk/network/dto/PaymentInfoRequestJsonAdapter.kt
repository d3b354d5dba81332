/*
 * Reads and writes PaymentInfoRequest as a single-key JSON object with Moshi. It follows the same
 * pattern as the other adapters: it collects values while walking the keys, then validates them
 * and constructs the object.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInfoRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "paymentId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(PaymentInfoRequest)"

    override fun fromJson(reader: JsonReader): PaymentInfoRequest {
        var paymentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for payment_id and -1 for anything else, which is skipped, so
            // extra keys never cause a failure.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> paymentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentId", "payment_id", reader
                    )
            }
        }
        reader.endObject()
        // An empty object such as {} reaches this point with paymentId still null, so it fails as
        // a missing property.
        if (paymentId == null) {
            throw Util.missingProperty("paymentId", "payment_id", reader)
        }
        return PaymentInfoRequest(
            paymentId
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always holds exactly one key, payment_id, with the identifier written as a
        // JSON string.
        writer.beginObject()
        writer.name("payment_id")
        stringAdapter.toJson(writer, value_.paymentId)
        writer.endObject()
    }
}
