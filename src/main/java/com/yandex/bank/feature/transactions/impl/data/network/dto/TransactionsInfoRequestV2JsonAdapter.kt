/*
 * Converts TransactionsInfoRequestV2 to and from JSON with Moshi, mapping each snake_case key to
 * its property. fromJson reads the object in one pass. It matches keys against the options table
 * and collects values in nullable locals before building the object. Because of this, key order in
 * the input does not matter. toJson writes all four keys in a fixed order, and null values follow
 * the writer's serializeNulls setting.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransactionsInfoRequestV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransactionsInfoRequestV2>() {
    /**
     * Indices in this table are the cases matched by selectName below, so reordering it changes
     * which property each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreement_id",
        "regular_limit", "pending_limit", "cursor")

    private val agreementIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "agreementId")

    private val limitAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "limit")

    private val pendingLimitAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "pendingLimit")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TransactionsInfoRequestV2").append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionsInfoRequestV2 {
        var agreementId: String? = null
        var limit: Int? = null
        var pendingLimit: Int? = null
        var cursor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> agreementId = agreementIdAdapter.fromJson(reader)
                // An explicit JSON null for regular_limit throws here, while an absent key is only
                // caught after the loop.
                1 -> limit = limitAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("limit", "regular_limit", reader)
                2 -> pendingLimit = pendingLimitAdapter.fromJson(reader)
                // cursor is read and written through the same nullable String adapter used for
                // agreementId.
                3 -> cursor = agreementIdAdapter.fromJson(reader)
                else -> {  }
            }
        }
        reader.endObject()

        // Example: {"regular_limit": 20} yields limit 20 with the three nullable fields null,
        // while omitting regular_limit throws missingProperty.
        return TransactionsInfoRequestV2(
            agreementId = agreementId,
            limit = limit ?: throw Util.missingProperty("limit", "regular_limit", reader),
            pendingLimit = pendingLimit,
            cursor = cursor
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionsInfoRequestV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement_id")
        agreementIdAdapter.toJson(writer, value_.agreementId)
        writer.name("regular_limit")
        limitAdapter.toJson(writer, value_.limit)
        writer.name("pending_limit")
        pendingLimitAdapter.toJson(writer, value_.pendingLimit)
        writer.name("cursor")
        agreementIdAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }
}
