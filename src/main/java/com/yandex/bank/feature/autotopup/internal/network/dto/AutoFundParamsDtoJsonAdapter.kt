/*
 * Moshi adapter that converts AutoFundParamsDto to and from a JSON object with the single key
 * "fundAmountLimit". The number itself is handled by the BigDecimal adapter from the supplied
 * Moshi. fromJson matches keys by their position in the options table, and toJson writes that same
 * key name.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.math.BigDecimal

internal class AutoFundParamsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AutoFundParamsDto>() {
    /**
     * selectName returns index 0 for "fundAmountLimit", and the when branch below depends on that
     * position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fundAmountLimit")
    private val fundAmountLimitAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "fundAmountLimit")
    override fun fromJson(reader: JsonReader): AutoFundParamsDto {
        reader.beginObject()
        // This stays null when the key is absent, and no missing-property check follows, so the
        // value goes to the constructor as is.
        var fundAmountLimit: BigDecimal? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown field, skip it.
                -1 -> {
                    // Both skips are needed: skipName consumes the unknown key and skipValue its
                    // whole value, nested content included, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key repeats, each read overwrites the previous one, so the last
                // occurrence wins.
                0 -> fundAmountLimit = fundAmountLimitAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AutoFundParamsDto(fundAmountLimit)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AutoFundParamsDto?,
    ) {
        // A null DTO is rejected here, so writing a null needs the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("fundAmountLimit")
        fundAmountLimitAdapter.toJson(writer, value_.fundAmountLimit)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 39 is the exact output length: 21 characters for "GeneratedJsonAdapter(",
        // 17 for the type name, 1 for ')'.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("AutoFundParamsDto").append(')')
        }
    }
}
