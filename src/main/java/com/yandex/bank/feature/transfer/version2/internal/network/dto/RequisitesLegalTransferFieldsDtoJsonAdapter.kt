/*
 * Converts RequisitesLegalTransferFieldsDto to and from a JSON object with five required keys.
 * Each value is a nested RequisiteFieldValidatorDto, read and written through a single adapter
 * taken from Moshi. fromJson maps each snake_case key to its camelCase property by its position in
 * the options table, and checks presence only after endObject, so key order in the input does not
 * matter. Any null or absent key throws, naming both the Kotlin property and the JSON key. toJson
 * writes the keys in the options order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequisitesLegalTransferFieldsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequisitesLegalTransferFieldsDto>() {

    /**
     * Index order: account_number 0, bic 1, legal_name 2, inn 3, payment_purpose 4; the when
     * branches in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "account_number", "bic", "legal_name", "inn", "payment_purpose"
    )

    /**
     * All five properties share this adapter because they share a type.
     */
    private val requisiteFieldValidatorAdapter: JsonAdapter<RequisiteFieldValidatorDto> = moshi.adapter(
        RequisiteFieldValidatorDto::class.java, emptySet(), "accountNumber"
    )

    override fun fromJson(reader: JsonReader): RequisitesLegalTransferFieldsDto {
        var accountNumber: RequisiteFieldValidatorDto? = null
        var bic: RequisiteFieldValidatorDto? = null
        var legalName: RequisiteFieldValidatorDto? = null
        var inn: RequisiteFieldValidatorDto? = null
        var paymentPurpose: RequisiteFieldValidatorDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Util.unexpectedNull gets the property name first and the JSON key second, so an
                // error for account_number names accountNumber as well.
                0 -> accountNumber = requisiteFieldValidatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accountNumber", "account_number", reader
                )
                1 -> bic = requisiteFieldValidatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bic", "bic", reader
                )
                2 -> legalName = requisiteFieldValidatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "legalName", "legal_name", reader
                )
                3 -> inn = requisiteFieldValidatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "inn", "inn", reader
                )
                4 -> paymentPurpose = requisiteFieldValidatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentPurpose", "payment_purpose", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right: input with only bic, inn and legal_name passes the
        // loop, then fails here on accountNumber, the first absent key checked.
        return RequisitesLegalTransferFieldsDto(
            accountNumber ?: throw Util.missingProperty("accountNumber", "account_number", reader),
            bic ?: throw Util.missingProperty("bic", "bic", reader),
            legalName ?: throw Util.missingProperty("legalName", "legal_name", reader),
            inn ?: throw Util.missingProperty("inn", "inn", reader),
            paymentPurpose ?: throw Util.missingProperty("paymentPurpose", "payment_purpose", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequisitesLegalTransferFieldsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_number")
        requisiteFieldValidatorAdapter.toJson(writer, value_.accountNumber)
        writer.name("bic")
        requisiteFieldValidatorAdapter.toJson(writer, value_.bic)
        writer.name("legal_name")
        requisiteFieldValidatorAdapter.toJson(writer, value_.legalName)
        writer.name("inn")
        requisiteFieldValidatorAdapter.toJson(writer, value_.inn)
        writer.name("payment_purpose")
        requisiteFieldValidatorAdapter.toJson(writer, value_.paymentPurpose)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("RequisitesLegalTransferFieldsDto").append(')')
    }
}
