/*
 * Reads and writes the set-PIN reply JSON by hand. Field names are matched by index, each value
 * goes to the Moshi adapter for its type, and unknown keys are skipped. Writing puts the status
 * key first and then the error key.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.bank.core.utils.dto.ErrorResponseDto

internal class BankCardSetPinResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankCardSetPinResponse>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for status, 1 for error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error")

    private val statusAdapter: JsonAdapter<BankCardSetPinStatus?> = moshi.adapter(
        BankCardSetPinStatus::class.java, emptySet(),
        "status"
    )

    private val errorAdapter: JsonAdapter<ErrorResponseDto?> = moshi.adapter(
        ErrorResponseDto::class.java, emptySet(),
        "error"
    )

    override fun fromJson(reader: JsonReader): BankCardSetPinResponse {
        // A key missing from the JSON leaves its field null rather than failing the parse.
        var status: BankCardSetPinStatus? = null
        var error: ErrorResponseDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                }
                1 -> {
                    error = errorAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankCardSetPinResponse(
            status = status,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: BankCardSetPinResponse?) {
        if (value == null) {
            // A null response is refused outright, so callers that need null support must wrap the
            // adapter as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter("
            + "BankCardSetPinResponse"
            + ')')
}
