/*
 * Converts GetBanksResponseDto to and from JSON by hand, using Moshi's streaming reader and
 * writer. Each field name is matched against one precomputed options table, and its index there
 * picks the branch in fromJson. A list adapter handles the banks array, and one nullable string
 * adapter serves both cursor and transfer_id. fromJson collects the fields into locals and builds
 * the DTO only after the object closes, so key order in the JSON does not matter.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.bank

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetBanksResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetBanksResponseDto>() {

    /**
     * The order here fixes the indexes that selectName returns: 0 for banks, 1 for cursor and 2
     * for transfer_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banks", "cursor", "transfer_id")

    private val banksAdapter: JsonAdapter<List<BankWithActionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BankWithActionDto::class.java),
            emptySet(), "banks")

    private val cursorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cursor")

    override fun fromJson(reader: JsonReader): GetBanksResponseDto {
        var banks: List<BankWithActionDto>? = null
        var cursor: String? = null
        var transferId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for banks fails here at once; a missing banks key is caught only
                // when the DTO is built below.
                0 -> banks = banksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banks", "banks", reader)
                1 -> cursor = cursorAdapter.fromJson(reader)
                // transfer_id is also a nullable string, so it reuses the cursor adapter.
                2 -> transferId = cursorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetBanksResponseDto(
            banks = banks ?: throw Util.missingProperty("banks", "banks", reader),
            cursor = cursor,
            transferId = transferId
        )
    }

    /**
     * Writes all three keys in a fixed order, and passes the nullable cursor and transfer id to
     * the string adapter as they are.
     */
    override fun toJson(writer: JsonWriter, value_: GetBanksResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banks")
        banksAdapter.toJson(writer, value_.banks)
        writer.name("cursor")
        cursorAdapter.toJson(writer, value_.cursor)
        writer.name("transfer_id")
        cursorAdapter.toJson(writer, value_.transferId)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(41).append("GeneratedJsonAdapter(").append("GetBanksResponseDto").append(')').toString()
}
