/*
 * Moshi adapter for AutoFundMoneyDtoV3 that hands Money and the field-type values to adapters
 * taken from the supplied Moshi instance. fromJson walks the object once, storing each recognised
 * key and skipping the rest, then builds the DTO. title and field_type must be present and
 * non-null, while amount and hint may be null or missing. toJson writes all four keys in the same
 * order as the options.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

internal class AutoFundMoneyDtoV3JsonAdapter(moshi: Moshi) : JsonAdapter<AutoFundMoneyDtoV3>() {
    /**
     * Indexes 0 to 3 follow this list and pick the when branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "title", "hint", "field_type")

    /**
     * Comes from the Moshi instance, so the JSON shape of Money is whatever that adapter defines.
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

    /**
     * Also comes from Moshi, so a field_type value it does not recognise is handled by that
     * adapter, not here.
     */
    private val fieldTypeAdapter: JsonAdapter<AutoFundSettingFieldTypeDto> = moshi.adapter(
        AutoFundSettingFieldTypeDto::class.java,
        emptySet(),
        "fieldType"
    )

    override fun fromJson(reader: JsonReader): AutoFundMoneyDtoV3 {
        var amount: Money? = null
        var title: String? = null
        var hint: String? = null
        var fieldType: AutoFundSettingFieldTypeDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so a null or missing amount simply leaves it null.
                0 -> amount = amountAdapter.fromJson(reader)
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> hint = hintAdapter.fromJson(reader)
                // For example, {"title":"x","field_type":null} throws here, naming
                // fieldType/field_type.
                3 -> {
                    fieldType = fieldTypeAdapter.fromJson(reader)
                    if (fieldType == null) {
                        throw Util.unexpectedNull("fieldType", "field_type", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object that had no title or field_type key fails here with missingProperty.
        return AutoFundMoneyDtoV3(
            amount = amount,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            hint = hint,
            fieldType = fieldType ?: throw Util.missingProperty("fieldType", "field_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AutoFundMoneyDtoV3?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("hint")
        hintAdapter.toJson(writer, value.hint)
        writer.name("field_type")
        fieldTypeAdapter.toJson(writer, value.fieldType)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AutoFundMoneyDtoV3)"
}
