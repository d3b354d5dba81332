/*
 * Reads and writes TransactionListItemDto as a JSON object with keys div_json and type. fromJson
 * scans the keys once, sending div_json to the DivDataDto adapter and type to the String adapter.
 * It builds the item after the object closes. Unknown keys are skipped, so extra server fields do
 * not break parsing. toJson writes div_json first, then type.
 */
package com.yandex.bank.feature.transactions.impl.data.network.dto

import com.squareup.moshi.JsonWriter


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

class TransactionListItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionListItemDto>() {
    /**
     * selectName yields 0 for div_json, 1 for type, and -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("div_json", "type")

    private val divDataAdapter: JsonAdapter<DivDataDto> =
            moshi.adapter(DivDataDto::class.java, emptySet(), "divData")

    private val typeAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): TransactionListItemDto {
        var divData: DivDataDto? = null
        // A null here after the loop means the key never appeared. A duplicate key keeps only its
        // last value.
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown field: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either field is rejected at once with unexpectedNull, naming
                // both the property and the JSON key.
                0 -> divData = divDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("divData", "div_json", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // If div_json is absent it is reported before type, so a body missing both keys fails on
        // div_json.
        return TransactionListItemDto(
                divData = divData ?: throw Util.missingProperty("divData", "div_json", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * This adapter does not accept null; use nullSafe() to allow writing it.
     */
    override fun toJson(writer: JsonWriter, value: TransactionListItemDto?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("div_json")
        divDataAdapter.toJson(writer, value.divData)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(").append("TransactionListItemDto").append(')').toString()
}
