/*
 * Reads and writes LimitHintDto.Condition as a JSON object with the keys "lower_limit" and
 * "upper_limit", each parsed by the adapter Moshi returns for Money. lower_limit is required, so a
 * JSON null or an absent key throws. upper_limit is optional, and its local simply stays null when
 * the key is missing. toJson writes both keys every time.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LimitHintDto_ConditionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LimitHintDto.Condition>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("lower_limit", "upper_limit")

    private val lowerLimitAdapter: JsonAdapter<Money> =
        moshi.adapter(Money::class.java, emptySet(), "lowerLimit")

    /**
     * This is the same Money adapter lookup as for lowerLimit, but typed as nullable so its result
     * can be stored without a null check.
     */
    private val upperLimitAdapter: JsonAdapter<Money?> =
        moshi.adapter(Money::class.java, emptySet(), "upperLimit")

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("LimitHintDto.Condition").append(')') }

    override fun fromJson(reader: JsonReader): LimitHintDto.Condition {
        var lowerLimit: Money? = null
        var upperLimit: Money? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lowerLimit = lowerLimitAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lowerLimit", "lower_limit", reader)
                // Unlike lower_limit, there is no elvis throw here, so whatever the adapter
                // returns, null included, is kept.
                1 -> upperLimit = upperLimitAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LimitHintDto.Condition(
            lowerLimit = lowerLimit
                ?: throw Util.missingProperty("lowerLimit", "lower_limit", reader),
            upperLimit = upperLimit
        )
    }

    override fun toJson(writer: JsonWriter, value: LimitHintDto.Condition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lower_limit")
        lowerLimitAdapter.toJson(
            writer,
            value.lowerLimit
        )
        writer.name("upper_limit")
        // A null upperLimit is passed to the adapter rather than skipped, so the upper_limit key
        // is written in every case.
        upperLimitAdapter.toJson(
            writer,
            value.upperLimit
        )
        writer.endObject()
    }
}
