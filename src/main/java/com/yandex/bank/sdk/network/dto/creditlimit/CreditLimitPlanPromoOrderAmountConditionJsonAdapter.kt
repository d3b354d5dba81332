/*
 * Maps a CreditLimitPlanPromoOrderAmountCondition to and from a JSON object with the keys
 * "min_amount" and "max_amount". One MoneyCommonResponse adapter serves both keys. Unlike the
 * other adapters here, fromJson makes no presence or null checks, so a missing key leaves that
 * bound null.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

class CreditLimitPlanPromoOrderAmountConditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditLimitPlanPromoOrderAmountCondition>() {

    private val options = JsonReader.Options.of("min_amount", "max_amount")

    /**
     * A single adapter serves both bounds because they share the MoneyCommonResponse type.
     */
    private val amountAdapter = moshi.adapter<MoneyCommonResponse>(MoneyCommonResponse::class.java,
        emptySet(), "minAmount")

    override fun fromJson(reader: JsonReader): CreditLimitPlanPromoOrderAmountCondition {
        // amountValue holds min_amount and amountValue1 holds max_amount, and each stays null if
        // its key never appears.
        var amountValue: MoneyCommonResponse? = null
        var amountValue1: MoneyCommonResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amountValue = amountAdapter.fromJson(reader)
                1 -> amountValue1 = amountAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CreditLimitPlanPromoOrderAmountCondition(
            minAmount = amountValue,
            maxAmount = amountValue1
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditLimitPlanPromoOrderAmountCondition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("min_amount")
        amountAdapter.toJson(writer, value.minAmount)
        writer.name("max_amount")
        amountAdapter.toJson(writer, value.maxAmount)
        writer.endObject()
    }

    /**
     * 62 is the output length: 21 prefix characters, 40 for the class name and 1 parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("CreditLimitPlanPromoOrderAmountCondition").append(')')
    }
}
