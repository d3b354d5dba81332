/*
 * Converts TransactionRequest to and from a JSON object with one key, transaction_id. fromJson
 * skips unrecognised keys and keeps the last transaction_id it sees. It then requires that value
 * to be present and non-null. toJson writes the single key through the shared String adapter.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonWriter


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionRequest>() {
    /**
     * There is a single option, so selectName returns 0 for transaction_id and -1 for every other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transaction_id")

    private val transactionIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "transactionId")

    override fun fromJson(reader: JsonReader): TransactionRequest {
        // This stays null unless transaction_id is read; an object such as {} leaves it null and
        // fails after the loop.
        var transactionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown field: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // {"transaction_id": null} throws here with unexpectedNull, not later with
                // missingProperty.
                0 -> transactionId = transactionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
                        "transaction_id", reader)
            }
        }
        reader.endObject()
        // missingProperty is thrown only when the key never appeared in the object.
        return TransactionRequest(
                transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transaction_id",
                        reader)
        )
    }

    /**
     * A null request throws NullPointerException; wrap the adapter with nullSafe() to permit null.
     */
    override fun toJson(writer: JsonWriter, value: TransactionRequest?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_id")
        transactionIdAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(40).append("GeneratedJsonAdapter(").append("TransactionRequest").append(')').toString()
}
