/*
 * Converts between SbpAccountsBanksSuccessDataDto and a JSON object with the keys banks and
 * bind_account_sheet. The banks value is parsed by a list adapter built for SbpBanksDto elements,
 * and the sheet by its own delegate. fromJson collects the values, skips unknown keys and fails
 * when either value is null or absent. toJson writes both keys in a fixed order.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SbpAccountsBanksSuccessDataDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SbpAccountsBanksSuccessDataDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("banks", "bind_account_sheet")
    /**
     * List<SbpBanksDto> is erased at runtime, so the element type is passed as a parameterized
     * Type. This lets Moshi supply a collection adapter that reads each element with the
     * SbpBanksDto adapter.
     */
    private val banksAdapter = moshi.adapter<List<SbpBanksDto>>(
        Types.newParameterizedType(List::class.java, SbpBanksDto::class.java),
        emptySet(),
        "banks"
    )
    private val bindAccountSheetAdapter: JsonAdapter<BindAccountSheetDto> =
        moshi.adapter(
            BindAccountSheetDto::class.java, emptySet(),
            "bindAccountSheet"
        )

    /**
     * The capacity of 52 equals the length of the result: 21 for the prefix, 30 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("SbpAccountsBanksSuccessDataDto")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SbpAccountsBanksSuccessDataDto {
        reader.beginObject()
        var banks: List<SbpBanksDto>? = null
        var bindAccountSheet: BindAccountSheetDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for banks fails at once. An empty array is accepted and
                    // yields an empty list, and a repeated key keeps the last value.
                    banks = banksAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "banks", "banks",
                        reader
                    )
                }

                1 -> bindAccountSheet = bindAccountSheetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "bindAccountSheet", "bind_account_sheet",
                        reader
                    )

                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped first and
                    // its value second.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which is reported here as a missing
        // property rather than an unexpected null.
        return SbpAccountsBanksSuccessDataDto(
            banks = banks ?: throw Util.missingProperty(
                "banks", "banks",
                reader
            ),
            bindAccountSheet = bindAccountSheet
                ?: throw Util.missingProperty(
                    "bindAccountSheet", "bind_account_sheet",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: SbpAccountsBanksSuccessDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options, whatever order the input used.
        writer.beginObject()
        writer.name("banks")
        banksAdapter.toJson(writer, value.banks)
        writer.name("bind_account_sheet")
        bindAccountSheetAdapter.toJson(writer, value.bindAccountSheet)
        writer.endObject()
    }
}
