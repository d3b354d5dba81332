/*
 * Converts SavingsAccountOpenRequest to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against the options table and stores the value in the field at that
 * index. Both String fields share one adapter, and amount uses the Money adapter from the same
 * Moshi instance. Every field is nullable, so a key missing from the input leaves its field null
 * instead of failing.
 */
package com.yandex.bank.feature.savings.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.yandex.bank.core.common.data.network.dto.Money

internal class SavingsAccountOpenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingsAccountOpenRequest>() {
    /**
     * Order matters: selectName returns the position in this list, so 0 is tariff_id, 1 is
     * source_agreement_id and 2 is amount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "tariff_id", 
      "source_agreement_id", 
      "amount"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tariffId")

    private val moneyAdapter: JsonAdapter<Money?> =
        moshi.adapter(Money::class.java, emptySet(), "amount")

    public override fun fromJson(reader: JsonReader): SavingsAccountOpenRequest {
        var tariffId: String? = null
        var sourceAgreementId: String? = null
        var amount: Money? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tariffId = stringAdapter.fromJson(reader)
                1 -> sourceAgreementId = stringAdapter.fromJson(reader)
                2 -> amount = moneyAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys and their whole values are consumed and dropped, so extra
                    // fields in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SavingsAccountOpenRequest(
            tariffId = tariffId,
            sourceAgreementId = sourceAgreementId,
            amount = amount)
    }

    public override fun toJson(writer: JsonWriter, value_: SavingsAccountOpenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written in this fixed order; a null field value is handed to
        // its adapter as is.
        writer.beginObject()
        writer.name("tariff_id")
        stringAdapter.toJson(writer, value_.tariffId)
        writer.name("source_agreement_id")
        stringAdapter.toJson(writer, value_.sourceAgreementId)
        writer.name("amount")
        moneyAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    public override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("SavingsAccountOpenRequest")
                .append(')') }
    }
}
