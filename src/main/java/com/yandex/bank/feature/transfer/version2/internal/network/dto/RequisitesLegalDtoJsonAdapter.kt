/*
 * Converts RequisitesLegalDto to and from a JSON object with six optional keys: five strings that
 * share one String adapter, and sum, which goes through the adapter Moshi returns for Money.
 * Unlike the validator adapters, fromJson has no null or presence checks, so a property that is
 * not read simply stays null. Unknown keys are skipped, and toJson calls name for all six keys in
 * the same order as the options table.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.yandex.bank.core.common.data.network.dto.Money

internal class RequisitesLegalDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequisitesLegalDto>() {

    /**
     * This order fixes the indices 0 to 5 used by fromJson; reordering it without updating the
     * when would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bic", "inn", "sum", "legal_name", "account_number", "payment_purpose"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "bic"
    )

    private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(
        Money::class.java, emptySet(), "sum"
    )

    override fun fromJson(reader: JsonReader): RequisitesLegalDto {
        var bic: String? = null
        var inn: String? = null
        var sum: Money? = null
        var legalName: String? = null
        var accountNumber: String? = null
        var paymentPurpose: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Whatever the adapter returns, null included, is stored without a check, so a
                // null bic and a missing bic end the same way.
                0 -> bic = stringAdapter.fromJson(reader)
                1 -> inn = stringAdapter.fromJson(reader)
                2 -> sum = moneyAdapter.fromJson(reader)
                3 -> legalName = stringAdapter.fromJson(reader)
                4 -> accountNumber = stringAdapter.fromJson(reader)
                5 -> paymentPurpose = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no required keys, an empty JSON object yields a DTO whose six properties are all
        // null.
        return RequisitesLegalDto(
            bic = bic, inn = inn, sum = sum, legalName = legalName,
            accountNumber = accountNumber, paymentPurpose = paymentPurpose
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequisitesLegalDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bic")
        stringAdapter.toJson(writer, value_.bic)
        writer.name("inn")
        stringAdapter.toJson(writer, value_.inn)
        writer.name("sum")
        moneyAdapter.toJson(writer, value_.sum)
        writer.name("legal_name")
        stringAdapter.toJson(writer, value_.legalName)
        writer.name("account_number")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("payment_purpose")
        stringAdapter.toJson(writer, value_.paymentPurpose)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RequisitesLegalDto").append(')')
    }
}
