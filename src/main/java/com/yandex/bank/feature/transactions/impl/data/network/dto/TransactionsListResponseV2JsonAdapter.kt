/*
 * Converts TransactionsListResponseV2 to and from a JSON object with one divkit_data key, passing
 * the nested object to Moshi's adapter for TransactionsListDivkitDataDto. With a single required
 * property and no default, fromJson needs no bitmask or reflective constructor, and toJson writes
 * the one key.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionsListResponseV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionsListResponseV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("divkit_data")

    /**
     * The third argument names the property in Moshi error messages.
     */
    private val transactionsListDivkitDataDtoAdapter:
        JsonAdapter<TransactionsListDivkitDataDto> =
        moshi.adapter(TransactionsListDivkitDataDto::class.java, emptySet(), "divkitData")

    override fun fromJson(reader: JsonReader): TransactionsListResponseV2 {
        var divkitData: TransactionsListDivkitDataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here with unexpectedNull; a repeated key keeps its
                    // last value.
                    divkitData =
                        transactionsListDivkitDataDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("divkitData", "divkit_data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent divkit_data key fails with missingProperty only after the whole object has
        // been consumed.
        return TransactionsListResponseV2(
            divkitData = divkitData ?: throw Util.missingProperty("divkitData", "divkit_data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionsListResponseV2?) {
        // Null is rejected here; wrapping the adapter with nullSafe() makes it write JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("divkit_data")
        transactionsListDivkitDataDtoAdapter.toJson(writer, value.divkitData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransactionsListResponseV2)"
}
