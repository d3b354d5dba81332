/*
 * Reads and writes GetResultResponse as a JSON object holding the single key payment_result. The
 * nested value is handed to whatever adapter Moshi supplies for QrPaymentResult. This class only
 * deals with the surrounding object, unknown keys, and null or missing values.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.result

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.qr.payments.internal.network.dto.QrPaymentResult

internal class GetResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetResultResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("payment_result")

    /**
     * Resolved once when this adapter is built, then reused for every read and write.
     */
    private val paymentResultAdapter: JsonAdapter<QrPaymentResult> =
        moshi.adapter(QrPaymentResult::class.java, emptySet(), "paymentResult")

    override fun fromJson(reader: JsonReader): GetResultResponse {
        var paymentResult: QrPaymentResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentResult = paymentResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentResult", "payment_result", reader)
                -1 -> {
                    // Any other key is discarded together with its whole value, including nested
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without payment_result, or with it set to null, never yields a response,
        // because both paths throw.
        return GetResultResponse(
            paymentResult = paymentResult ?: throw Util.missingProperty(
                "paymentResult",
                "payment_result",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetResultResponse?) {
        // Null input is rejected rather than written as JSON null; callers that want a null
        // written use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_result")
        paymentResultAdapter.toJson(writer, value_.paymentResult)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GetResultResponse").append(')')
    }
}
