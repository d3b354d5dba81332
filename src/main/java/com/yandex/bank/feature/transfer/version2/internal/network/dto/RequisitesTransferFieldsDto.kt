package com.yandex.bank.feature.transfer.version2.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * All six validators are required, including middle_name, so a payload missing any of them fails
 * to parse.
 */
@JsonClass(generateAdapter = true)
internal data class RequisitesTransferFieldsDto(
    @JsonName(name = "account_number")
    val accountNumber: RequisiteFieldValidatorDto,
    @JsonName(name = "bic")
    val bic: RequisiteFieldValidatorDto,
    @JsonName(name = "first_name")
    val firstName: RequisiteFieldValidatorDto,
    @JsonName(name = "last_name")
    val lastName: RequisiteFieldValidatorDto,
    @JsonName(name = "middle_name")
    val middleName: RequisiteFieldValidatorDto,
    @JsonName(name = "payment_purpose")
    val paymentPurpose: RequisiteFieldValidatorDto,
)
