/*
 * Maps DraftAutoTopupParamsDto to and from a JSON object whose keys match the property names.
 * fromJson fills four locals from known keys, skips unknown ones and afterwards insists only on
 * autoTopupType; the other three stay null when absent or null. toJson writes all four keys in
 * option order, using adapters fetched from Moshi once per adapter instance.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.yandex.bank.feature.autotopup.api.dto.PaymentMethodInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

internal class DraftAutoTopupParamsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DraftAutoTopupParamsDto>() {

    /**
     * Index 0 is autoTopupType and 3 is paymentMethodInfo; selectName returns these positions, and
     * the when branches below match them.
     */
    private val options = JsonReader.Options.of(
        "autoTopupType",
        "money",
        "threshold",
        "paymentMethodInfo"
    )

    private val autoTopupTypeAdapter = moshi.adapter<AutoTopupTypeRequestDto>(
        AutoTopupTypeRequestDto::class.java,
        emptySet(),
        "autoTopupType"
    )

    /**
     * Shared by money and threshold; the label passed to Moshi is money for both.
     */
    private val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "money")

    private val paymentMethodInfoAdapter = moshi.adapter<PaymentMethodInfoDto>(
        PaymentMethodInfoDto::class.java,
        emptySet(),
        "paymentMethodInfo"
    )

    override fun fromJson(reader: JsonReader): DraftAutoTopupParamsDto {
        reader.beginObject()
        var autoTopupType: AutoTopupTypeRequestDto? = null
        var money: BigDecimal? = null
        var threshold: BigDecimal? = null
        var paymentMethodInfo: PaymentMethodInfoDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only this field rejects an explicit null; a missing key is caught after
                // endObject instead.
                0 -> autoTopupType =
                    autoTopupTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "autoTopupType",
                        "autoTopupType",
                        reader
                    )
                1 -> money = bigDecimalAdapter.fromJson(reader)
                2 -> threshold = bigDecimalAdapter.fromJson(reader)
                // Unlike in CreateAutoTopupRequest, payment method info here may be null or
                // absent.
                3 -> paymentMethodInfo = paymentMethodInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object holding only money and threshold reaches this point and fails with a
        // missing-property error for autoTopupType.
        return DraftAutoTopupParamsDto(
            autoTopupType = autoTopupType ?: throw Util.missingProperty(
                "autoTopupType",
                "autoTopupType",
                reader
            ),
            money = money,
            threshold = threshold,
            paymentMethodInfo = paymentMethodInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: DraftAutoTopupParamsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("autoTopupType")
        autoTopupTypeAdapter.toJson(writer, value_.autoTopupType)
        writer.name("money")
        bigDecimalAdapter.toJson(writer, value_.money)
        writer.name("threshold")
        bigDecimalAdapter.toJson(writer, value_.threshold)
        writer.name("paymentMethodInfo")
        paymentMethodInfoAdapter.toJson(writer, value_.paymentMethodInfo)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("DraftAutoTopupParamsDto").append(')')
        }
}
