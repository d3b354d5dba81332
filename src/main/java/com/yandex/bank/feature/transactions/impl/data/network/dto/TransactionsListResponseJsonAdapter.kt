/*
 * Converts TransactionsListResponse to and from a JSON object with cursor and transactions keys,
 * decoding the list through Moshi's adapter for List of Transaction. fromJson skips unknown keys
 * and records in a bitmask which keys appeared. When both appeared it calls the constructor
 * directly; otherwise it invokes a default-argument constructor cached in constructorRef, so
 * absent keys get their declared defaults. toJson always writes both keys.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.transactions.api.dto.Transaction
import java.lang.reflect.Constructor

internal class TransactionsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionsListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cursor", "transactions")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cursor")

    private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java),
        emptySet(), "transactions")

    @Volatile
    private var constructorRef: Constructor<TransactionsListResponse>? = null

    override fun fromJson(reader: JsonReader): TransactionsListResponse {
        var cursor: String? = null
        var transactions: List<Transaction>? = null
        // All bits start set; bit 0 (value 1) is cleared for cursor and bit 1 (value 2) for
        // transactions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cursor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // An explicit null list fails with unexpectedNull rather than falling back to
                    // the empty-list default, which applies only when the key is absent.
                    transactions =
                        listOfTransactionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("transactions", "transactions", reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, and bit 1 is cleared only after a non-null list, so
        // the cast below never sees null; a body holding only transactions gives -2 and takes the
        // else branch, which defaults cursor.
        return if (mask0 == -4) {
            TransactionsListResponse(
                cursor = cursor,
                transactions = transactions as List<Transaction>
            )
        } else {
            // Some fields were absent: the synthetic constructor applies their defaults by mask.
            val localConstructor: Constructor<TransactionsListResponse> =
                this.constructorRef ?:
                TransactionsListResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask is passed as the bitmask argument, and the trailing null fills the marker
            // parameter.
            val result = localConstructor.newInstance(
                cursor,
                transactions,
                mask0,
                null
            )
            result
        }
    }

    override fun toJson(writer: JsonWriter, value: TransactionsListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cursor")
        nullableStringAdapter.toJson(writer, value.cursor)
        writer.name("transactions")
        listOfTransactionAdapter.toJson(writer, value.transactions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransactionsListResponse)"
}
