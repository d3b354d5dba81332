/*
 * Moshi adapter for AutoFundDto that reads the object key by key and ignores unknown keys. It
 * rejects an enabled flag that is null or missing. fundAmountLimit may be null or absent, and in
 * either case it stays null. toJson always writes both keys.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

internal class AutoFundDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AutoFundDto>() {

    /**
     * Index 0 is enabled and index 1 is fundAmountLimit, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enabled", "fundAmountLimit")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    /**
     * The BigDecimal adapter is looked up from the supplied Moshi instance. How decimals are
     * parsed therefore depends on the adapter that instance was built with.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "fundAmountLimit")

    override fun fromJson(reader: JsonReader): AutoFundDto {
        var enabled: Boolean? = null
        var fundAmountLimit: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    // Only the explicit-null case throws here. For example, {"enabled": null}
                    // fails on this line, while {} gets through the loop and fails when the DTO is
                    // built.
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }

                1 -> fundAmountLimit = bigDecimalAdapter.fromJson(reader)
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing enabled throws missingProperty with the name enabled for both the Kotlin and
        // the JSON side.
        return AutoFundDto(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            fundAmountLimit = fundAmountLimit
        )
    }

    override fun toJson(writer: JsonWriter, value: AutoFundDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("fundAmountLimit")
        bigDecimalAdapter.toJson(writer, value.fundAmountLimit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AutoFundDto)"
}
