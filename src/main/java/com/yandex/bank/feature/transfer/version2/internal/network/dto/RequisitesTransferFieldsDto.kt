/*
 * Describes the fields of a requisites transfer form. Each of six JSON fields, from account_number
 * to payment_purpose, maps to its own RequisiteFieldValidatorDto, and Moshi generates the adapter.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class RequisitesTransferFieldsDto(
    @Json(name = "account_number")
    val accountNumber: RequisiteFieldValidatorDto,
    @Json(name = "bic")
    val bic: RequisiteFieldValidatorDto,
    @Json(name = "first_name")
    val firstName: RequisiteFieldValidatorDto,
    @Json(name = "last_name")
    val lastName: RequisiteFieldValidatorDto,
    @Json(name = "middle_name")
    val middleName: RequisiteFieldValidatorDto,
    @Json(name = "payment_purpose")
    val paymentPurpose: RequisiteFieldValidatorDto,
)
