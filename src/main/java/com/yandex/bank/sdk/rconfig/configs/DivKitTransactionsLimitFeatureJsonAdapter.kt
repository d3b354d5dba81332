/*
 * Reads and writes DivKitTransactionsLimitFeature as a JSON object with three required integer
 * keys, limit_next_transactions, limit_first_transactions and limit_pending_transactions. One
 * shared Int adapter parses each value. fromJson collects the values into nullable locals while it
 * scans keys in any order, then fails if any is still unset once the object is closed. toJson
 * writes the three keys in the order of the options list.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DivKitTransactionsLimitFeatureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DivKitTransactionsLimitFeature>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches 0, 1
     * and 2 in fromJson depend on this order.
     */
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("limit_next_transactions",
        "limit_first_transactions", "limit_pending_transactions")

    @JvmField
    public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "nextTransactionsLimit")

    override fun fromJson(reader: JsonReader): DivKitTransactionsLimitFeature {
        var nextTransactionsLimit: Int? = null
        var firstTransactionsLimit: Int? = null
        var pendingTransactionsLimit: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"limit_next_transactions":10,"extra":1,"limit_first_transactions":20} sets
            // 10, skips extra and sets 20. It then fails at construction because
            // limit_pending_transactions never appeared. A repeated key overwrites the earlier
            // value, and an explicit null throws at once via unexpectedNull.
            when (reader.selectName(options)) {
                0 -> nextTransactionsLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nextTransactionsLimit", "limit_next_transactions", reader)
                1 -> firstTransactionsLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstTransactionsLimit", "limit_first_transactions", reader)
                2 -> pendingTransactionsLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pendingTransactionsLimit", "limit_pending_transactions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DivKitTransactionsLimitFeature(
            nextTransactionsLimit = nextTransactionsLimit ?: throw Util.missingProperty("nextTransactionsLimit",
                "limit_next_transactions", reader),
            firstTransactionsLimit = firstTransactionsLimit ?: throw Util.missingProperty("firstTransactionsLimit",
                "limit_first_transactions", reader),
            pendingTransactionsLimit = pendingTransactionsLimit ?: throw Util.missingProperty("pendingTransactionsLimit",
                "limit_pending_transactions", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DivKitTransactionsLimitFeature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit_next_transactions")
        intAdapter.toJson(writer, value_.nextTransactionsLimit)
        writer.name("limit_first_transactions")
        intAdapter.toJson(writer, value_.firstTransactionsLimit)
        writer.name("limit_pending_transactions")
        intAdapter.toJson(writer, value_.pendingTransactionsLimit)
        writer.endObject()
    }

    /**
     * The capacity 52 is the exact length of the result: 21 for the prefix, 30 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("DivKitTransactionsLimitFeature").append(')')
    }
}
