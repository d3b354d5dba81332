/*
 * Converts CreditDepositTransactionStatusRequest to and from a two-key JSON object with Moshi. A
 * single String adapter handles both fields. Reading rejects an explicit null immediately and an
 * absent key after the object closes, while unknown keys are skipped. Writing emits
 * transaction_id, then credit_type.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreditDepositTransactionStatusRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditDepositTransactionStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transaction_id", "credit_type")

    /**
     * Reused for credit_type, since both properties are non-null Strings.
     */
    private val transactionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "transactionId")

    override fun toString(): String {
        // Capacity 59 matches the output exactly: a 21-character prefix, a 37-character class name
        // and the closing parenthesis.
        return buildString(59) {
            append("GeneratedJsonAdapter(").append("CreditDepositTransactionStatusRequest").append(')')
        }
    }

    /**
     * If a key repeats, the later value wins, because each branch overwrites its local.
     */
    override fun fromJson(reader: JsonReader): CreditDepositTransactionStatusRequest {
        var transactionId: String? = null
        var creditType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transactionId = transactionIdAdapter.fromJson(reader)
                    if (transactionId == null) {
                        throw Util.unexpectedNull("transactionId", "transaction_id", reader)
                    }
                }
                1 -> {
                    creditType = transactionIdAdapter.fromJson(reader)
                    if (creditType == null) {
                        throw Util.unexpectedNull("creditType", "credit_type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either field missing after endObject throws Moshi's missing-property JsonDataException
        // naming both the property and its JSON key.
        return CreditDepositTransactionStatusRequest(
            transactionId = transactionId ?: throw Util.missingProperty("transactionId",
                "transaction_id", reader),
            creditType = creditType ?: throw Util.missingProperty("creditType", "credit_type",
                reader)
        )
    }

    /**
     * Refuses a null value with NullPointerException; wrap the adapter in nullSafe() to allow null
     * output.
     */
    override fun toJson(writer: JsonWriter, value: CreditDepositTransactionStatusRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("transaction_id")
        transactionIdAdapter.toJson(writer, value.transactionId)
        writer.name("credit_type")
        transactionIdAdapter.toJson(writer, value.creditType)
        writer.endObject()
    }
}
