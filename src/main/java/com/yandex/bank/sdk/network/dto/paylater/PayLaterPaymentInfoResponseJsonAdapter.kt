/*
 * Converts PayLaterPaymentInfoResponse to and from a JSON object whose single payment_info key is
 * decoded and encoded by the PayLaterPaymentInfo adapter. The field has no default, so fromJson
 * calls the constructor directly with no mask or reflection. Decoding fails if the key is missing
 * or null.
 */
package com.yandex.bank.sdk.network.dto.paylater

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayLaterPaymentInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayLaterPaymentInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_info")

    private val paymentInfoAdapter: JsonAdapter<PayLaterPaymentInfo> =
            moshi.adapter(PayLaterPaymentInfo::class.java, emptySet(), "paymentInfo")

    override fun fromJson(reader: JsonReader): PayLaterPaymentInfoResponse {
        var paymentInfo: PayLaterPaymentInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                // JSON null throws unexpectedNull here; a missing key is caught after endObject by
                // missingProperty.
                paymentInfo = paymentInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentInfo",
                        "payment_info", reader)
            }
                -1 -> {
                // Unknown keys and their values are skipped, so extra fields next to payment_info
                // do not stop decoding.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return PayLaterPaymentInfoResponse(
                paymentInfo = paymentInfo ?: throw Util.missingProperty("paymentInfo", "payment_info",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayLaterPaymentInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_info")
        paymentInfoAdapter.toJson(writer, value_.paymentInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PayLaterPaymentInfoResponse").append(')')
    }
}
