/*
 * Converts between the card-info JSON object and TransactionInfoResponse.UsedCardInfo. fromJson
 * reads the object in one pass: it matches each key against options and passes the value to the
 * adapter for that field's type. It builds the result only after the closing brace. toJson writes
 * the same two keys in a fixed order. Both field adapters are obtained once from the Moshi
 * instance given at construction and are reused for every call.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonWriter


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.transactions.api.entities.TransactionEntity

class TransactionInfoResponse_UsedCardInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionInfoResponse.UsedCardInfo>() {
    /**
     * The key order here sets the indexes selectName returns: 0 for last_digits, 1 for
     * payment_system, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("last_digits",
            "payment_system")

    private val lastDigitsAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "lastDigits")

    private val paymentSystemAdapter: JsonAdapter<TransactionEntity.PaymentSystem> =
            moshi.adapter(TransactionEntity.PaymentSystem::class.java, emptySet(), "paymentSystem")

    override fun fromJson(reader: JsonReader): TransactionInfoResponse.UsedCardInfo {
        // Both fields stay null until their key is read, so an absent key is caught after the
        // loop. Keys may come in any order, and a repeated key overwrites the earlier value.
        var lastDigits: String? = null
        var paymentSystem: TransactionEntity.PaymentSystem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown field: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull here instead of being stored,
                // because UsedCardInfo takes non-null values.
                0 -> lastDigits = lastDigitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastDigits",
                        "last_digits", reader)
                1 -> paymentSystem = paymentSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentSystem",
                        "payment_system", reader)
            }
        }
        reader.endObject()
        // An absent key throws missingProperty; when both keys are missing, last_digits is the one
        // reported.
        return TransactionInfoResponse.UsedCardInfo(
                lastDigits = lastDigits ?: throw Util.missingProperty("lastDigits", "last_digits", reader),
                paymentSystem = paymentSystem ?: throw Util.missingProperty("paymentSystem", "payment_system",
                        reader)
        )
    }

    /**
     * A null value is rejected; callers that must write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TransactionInfoResponse.UsedCardInfo?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_digits")
        lastDigitsAdapter.toJson(writer, value.lastDigits)
        writer.name("payment_system")
        paymentSystemAdapter.toJson(writer, value.paymentSystem)
        writer.endObject()
    }

    override fun toString(): String =
            StringBuilder(58).append("GeneratedJsonAdapter(").append("TransactionInfoResponse.UsedCardInfo").append(')').toString()
}
