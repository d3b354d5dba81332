/*
 * Converts RetryAutotopupPaymentRequest to and from a JSON object with two required string keys,
 * agreement_id and failed_payment_id. Reading walks the object once, matching each key against a
 * prebuilt options table and skipping keys that match none. It rejects an explicit null as soon as
 * it is read and a missing key after the object closes. Writing emits both keys in fixed order
 * through one shared String adapter.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RetryAutotopupPaymentRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RetryAutotopupPaymentRequest>() {
    /**
     * Each name's position here is the index selectName returns below, so reordering these strings
     * would swap which field receives which value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("agreement_id", "failed_payment_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "agreementId")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RetryAutotopupPaymentRequest {
        var agreementId: String? = null
        var failedPaymentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> agreementId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("agreementId", "agreement_id", reader)
                1 -> failedPaymentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("failedPaymentId", "failed_payment_id", reader)
            }
        }
        reader.endObject()
        // The checks run only after endObject, so an absent key raises missingProperty while a
        // JSON null raises unexpectedNull; e.g. {"agreement_id":"a"} fails here naming
        // failedPaymentId.
        return RetryAutotopupPaymentRequest(
            agreementId = agreementId ?: throw Util.missingProperty(
                "agreementId", "agreement_id", reader),
            failedPaymentId = failedPaymentId ?: throw Util.missingProperty(
                "failedPaymentId", "failed_payment_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RetryAutotopupPaymentRequest?) {
        // This adapter accepts non-null values only; callers needing null must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.name("failed_payment_id")
        stringAdapter.toJson(writer, value_.failedPaymentId)
        writer.endObject()
    }

    /**
     * 50 is the exact length of "GeneratedJsonAdapter(RetryAutotopupPaymentRequest)": 21 + 28 + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RetryAutotopupPaymentRequest").append(')')
    }
}
