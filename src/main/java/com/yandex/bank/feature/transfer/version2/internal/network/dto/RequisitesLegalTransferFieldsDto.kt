/*
 * Groups one RequisiteFieldValidatorDto per requisite field (account number, bic, legal name, inn
 * and payment purpose), all non-null, so each key must be present in the JSON.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RequisitesLegalTransferFieldsDto(
    @Json(name = "account_number")
    val accountNumber: RequisiteFieldValidatorDto,

    @Json(name = "bic")
    val bic: RequisiteFieldValidatorDto,

    @Json(name = "legal_name")
    val legalName: RequisiteFieldValidatorDto,

    @Json(name = "inn")
    val inn: RequisiteFieldValidatorDto,

    @Json(name = "payment_purpose")
    val paymentPurpose: RequisiteFieldValidatorDto
)
