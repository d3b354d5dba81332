package com.yandex.bank.feature.autotopup.internal.network.dto

import Bb.l_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

internal class AutoFundMoneyDtoV3JsonAdapter(moshi: Moshi) : JsonAdapter<AutoFundMoneyDtoV3>() {
    /**
     * Indices 0 to 3 follow this order and select the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "title", "hint", "field_type")

    /**
     * This adapter is declared for non-null Money, yet fromJson stores its result in a nullable
     * amount, so a JSON null amount is accepted.
     */
    private val amountAdapter: JsonAdapter<Money> = moshi.adapter(
        Money::class.java,
        emptySet(),
        "amount"
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val hintAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "hint"
    )

    private val fieldTypeAdapter: JsonAdapter<AutoFundSettingFieldTypeDto> = moshi.adapter(
        AutoFundSettingFieldTypeDto::class.java,
        emptySet(),
        "fieldType"
    )

    /**
     * title and field_type fail with unexpectedNull on an explicit null and with missingProperty
     * when absent. amount and hint are left null in either case.
     */
    override fun fromJson(reader: JsonReader): AutoFundMoneyDtoV3 {
        var amount: Money? = null
        var title: String? = null
        var hint: String? = null
        var fieldType: AutoFundSettingFieldTypeDto? = null

        reader.c()
        while (reader.hasNext()) {
            when (reader.w(options)) {
                0 -> amount = amountAdapter.fromJson(reader)
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> hint = hintAdapter.fromJson(reader)
                3 -> {
                    fieldType = fieldTypeAdapter.fromJson(reader)
                    if (fieldType == null) {
                        throw Util.unexpectedNull("fieldType", "field_type", reader)
                    }
                }
                -1 -> {
                    reader.A()
                    reader.p0()
                }
            }
        }
        reader.e()

        return AutoFundMoneyDtoV3(
            amount = amount,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            hint = hint,
            fieldType = fieldType ?: throw Util.missingProperty("fieldType", "field_type", reader)
        )
    }

    /**
     * All four keys are written, nulls included. Passing a null value throws, so nullable
     * positions need nullSafe.
     */
    override fun k(writer: l_2, value: AutoFundMoneyDtoV3?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.d()
        writer.r("amount")
        amountAdapter.k(writer, value.amount)
        writer.r("title")
        titleAdapter.k(writer, value.title)
        writer.r("hint")
        hintAdapter.k(writer, value.hint)
        writer.r("field_type")
        fieldTypeAdapter.k(writer, value.fieldType)
        writer.i()
    }

    override fun toString() = "GeneratedJsonAdapter(AutoFundMoneyDtoV3)"
}
