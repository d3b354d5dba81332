/*
 * Converts between SbpBankYandexBankPayloadDto and a JSON object with the single optional key
 * user_without_pay_card_sheet. It uses one delegate adapter for CommonSheet. Unlike the adapters
 * for required properties, fromJson never fails for a null or absent value, and toJson always
 * emits the key.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.bank.core.common.data.network.dto.CommonSheet

class SbpBankYandexBankPayloadDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SbpBankYandexBankPayloadDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_without_pay_card_sheet")
    private val userWithoutPayCardSheetAdapter: JsonAdapter<CommonSheet> =
        moshi.adapter(
            CommonSheet::class.java, emptySet(),
            "userWithoutPayCardSheet"
        )

    override fun fromJson(reader: JsonReader): SbpBankYandexBankPayloadDto {
        reader.beginObject()
        var userWithoutPayCardSheet: CommonSheet? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: a JSON null simply stores null, and a repeated key
                // keeps its last value.
                0 ->
                    userWithoutPayCardSheet = userWithoutPayCardSheetAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key is absent, the property stays null instead of failing, so {} parses to a
        // payload with no sheet.
        return SbpBankYandexBankPayloadDto(
            userWithoutPayCardSheet = userWithoutPayCardSheet,
        )
    }

    override fun toJson(writer: JsonWriter, value: SbpBankYandexBankPayloadDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_without_pay_card_sheet")
        // The key is written even when the property is null; what gets written for it depends on
        // the adapter Moshi returned.
        userWithoutPayCardSheetAdapter.toJson(writer, value.userWithoutPayCardSheet)
        writer.endObject()
    }

    /**
     * The capacity of 49 is 21 characters for the prefix, 27 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SbpBankYandexBankPayloadDto")
        append(')')
    }
}
