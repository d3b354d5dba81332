/*
 * Moshi adapter that maps TransactionsListDivkitDataDto to and from its common_data, items and
 * cursor keys. The items list goes through a parameterized List adapter that Moshi builds on top
 * of the adapter for TransactionListItemDto. common_data goes through whichever adapter Moshi
 * holds for DivDataDto. As in the other adapters here, fromJson collects values in nullable locals
 * and checks items only after the object closes.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

public class TransactionsListDivkitDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransactionsListDivkitDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("common_data",
        "items", "cursor")

    private val commonDivDataAdapter: JsonAdapter<DivDataDto?> =
        moshi.adapter(DivDataDto::class.java, emptySet(), "commonDivData")

    /**
     * Types.newParameterizedType keeps the element type List<TransactionListItemDto> for the
     * lookup, which a plain List::class.java request would lose.
     */
    private val itemsAdapter: JsonAdapter<List<TransactionListItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransactionListItemDto::class.java),
        emptySet(), "items")

    private val cursorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cursor")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TransactionsListDivkitDataDto")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionsListDivkitDataDto {
        var commonDivData: DivDataDto? = null
        var items: List<TransactionListItemDto>? = null
        var cursor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> commonDivData = commonDivDataAdapter.fromJson(reader)
                // An explicit null for items throws, but an empty array gives an empty list.
                1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
                        reader)
                2 -> cursor = cursorAdapter.fromJson(reader)
                else -> {  }
            }
        }
        reader.endObject()

        // Example: {"items":[]} yields empty items with commonDivData and cursor null, while an
        // input with no items key throws missingProperty.
        return TransactionsListDivkitDataDto(
            commonDivData = commonDivData, items = items ?: throw Util.missingProperty("items", "items",
                reader), cursor = cursor
        )
    }

    /**
     * Writes all three keys in declaration order, and a null DTO itself is rejected rather than
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionsListDivkitDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("common_data")
        commonDivDataAdapter.toJson(writer, value_.commonDivData)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("cursor")
        cursorAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }
}
