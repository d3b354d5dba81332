/*
 * Reads and writes TransactionsInfoResponseV2 as JSON through Moshi. The nested divkit_data object
 * is handed to whatever adapter Moshi supplies for TransactionsListDivkitDataDto. fromJson scans
 * the keys once into nullable locals and checks required fields only after endObject, so input key
 * order does not matter. toJson emits title, subtitle and divkit_data in that order.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TransactionsInfoResponseV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransactionsInfoResponseV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "subtitle", "divkit_data")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subtitle")

    /**
     * Looked up once when this adapter is built, so Moshi throws at construction if it cannot
     * provide an adapter for TransactionsListDivkitDataDto.
     */
    private val divDataAdapter: JsonAdapter<TransactionsListDivkitDataDto> =
        moshi.adapter(TransactionsListDivkitDataDto::class.java, emptySet(), "divData")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TransactionsInfoResponseV2")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionsInfoResponseV2 {
        var title: String? = null
        var subtitle: String? = null
        var divData: TransactionsListDivkitDataDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are discarded rather than failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // title and divkit_data reject an explicit null with unexpectedNull, while
                // subtitle accepts null.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> subtitle = subtitleAdapter.fromJson(reader)
                2 -> divData = divDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("divData",
                    "divkit_data", reader)
                else -> {  }
            }
        }
        reader.endObject()

        // Missing required keys are reported only here. {"title":"A","divkit_data":{...}} builds a
        // response with subtitle null, but dropping title throws missingProperty.
        return TransactionsInfoResponseV2(
            title = title ?: throw Util.missingProperty("title", "title", reader), subtitle =
            subtitle, divData = divData ?: throw Util.missingProperty("divData", "divkit_data",
                reader)
        )
    }

    /**
     * A null response is rejected rather than written; callers that need null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TransactionsInfoResponseV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("divkit_data")
        divDataAdapter.toJson(writer, value_.divData)
        writer.endObject()
    }
}
