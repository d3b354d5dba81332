/*
 * Converts GetPendingTransactionsResponse to and from JSON with Moshi. fromJson walks the object
 * one key at a time and matches each name against options by index. It hands cursor and title to a
 * shared string adapter and transactions to a list adapter, and skips unknown keys. toJson always
 * writes the three keys in a fixed order.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.transactions.api.dto.Transaction

internal class GetPendingTransactionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPendingTransactionsResponse>() {
    /**
     * The index of each name in this list is the branch number in fromJson, so reordering it means
     * renumbering the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cursor", "title", "transactions")

    /**
     * One adapter serves both cursor and title, and a JSON null for either becomes a null
     * property.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cursor")

    private val transactionsAdapter: JsonAdapter<List<Transaction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java), emptySet(), "transactions")

    override fun fromJson(reader: JsonReader): GetPendingTransactionsResponse {
        var cursor: String? = null
        var title: String? = null
        var transactions: List<Transaction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cursor = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                // A literal null for transactions is rejected at once, while a missing key is only
                // caught after the loop.
                2 -> transactions = transactionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactions", "transactions", reader)
                -1 -> {
                    // selectName returns -1 for any key not in options, and both the name and its
                    // value are skipped so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing cursor or title stays null, but a missing transactions list throws. For
        // example, {"transactions":[]} gives null cursor and title, while {"cursor":"a"} fails
        // with missingProperty.
        return GetPendingTransactionsResponse(
            cursor = cursor,
            title = title,
            transactions = transactions ?: throw Util.missingProperty("transactions", "transactions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPendingTransactionsResponse?) {
        // A null top-level value is refused, so callers that need null output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cursor")
        stringAdapter.toJson(writer, value.cursor)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("transactions")
        transactionsAdapter.toJson(writer, value.transactions)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("GetPendingTransactionsResponse").append(')')
        }
    }
}
