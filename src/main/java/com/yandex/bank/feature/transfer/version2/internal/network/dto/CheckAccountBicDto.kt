package com.yandex.bank.feature.transfer.version2.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Both errors are nullable, so the response may omit either one.
 */
@JsonClass(generateAdapter = true)
data class CheckAccountBicDto(@JsonName(name = "account_number_error") val accountNumberError: String?,
                              @JsonName(name = "bic_error") val bicError: String?)
