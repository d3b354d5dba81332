/*
 * Reads and writes TransactionDetailsRequest as JSON with Moshi, mapping the transactionId
 * property to the transaction_id key. fromJson needs that key to be present and non-null and skips
 * every other key. toJson writes only that one key.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionDetailsRequest>() {
    /**
     * Position 0 in this list is branch 0 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transaction_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "transactionId")

    override fun fromJson(reader: JsonReader): TransactionDetailsRequest {
        var transactionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // On a JSON null, the error names both the Kotlin property and the JSON key.
                0 -> transactionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactionId", "transaction_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} passes the loop because the key is skipped, but it fails here
        // because transactionId is still null.
        return TransactionDetailsRequest(
            transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transaction_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionDetailsRequest?) {
        // A null top-level value is refused, and nullSafe() is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_id")
        stringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("TransactionDetailsRequest").append(')')
        }
    }
}
