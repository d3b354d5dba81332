/*
 * Converts GetBanksByBicDto to and from JSON with Moshi's streaming reader and writer. Reading
 * walks the object once and matches each key against a fixed options table. It hands the values to
 * a string adapter and a list adapter, both obtained from the Moshi instance at construction.
 * Unknown keys are skipped, and writing emits both keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class GetBanksByBicDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetBanksByBicDto>() {
    /**
     * Position in this list is the index selectName returns, so 0 means "error_hint" and 1 means
     * "banks" in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error_hint", "banks")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "errorHint")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
     * List<TransferBankByBicDto> rather than a raw List.
     */
    private val banksAdapter: JsonAdapter<List<TransferBankByBicDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TransferBankByBicDto::class.java), emptySet(), "banks")

    /**
     * Neither field is required: a missing key or an explicit null leaves its local at null, and
     * if a key repeats, the last value read wins.
     */
    public override fun fromJson(reader: JsonReader): GetBanksByBicDto {
        var errorHint: String? = null
        var banks: List<TransferBankByBicDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorHint = stringAdapter.fromJson(reader)
                1 -> banks = banksAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        return GetBanksByBicDto(
            errorHint = errorHint,
            banks = banks
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetBanksByBicDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_hint")
        stringAdapter.toJson(writer, value_.errorHint)
        writer.name("banks")
        banksAdapter.toJson(writer, value_.banks)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GetBanksByBicDto").append(')')
    }
}
