package com.yandex.bank.feature.transfer.version2.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Both values are non-nullable, so their adapter rejects null or missing keys.
 */
@JsonClass(generateAdapter = true)
data class CheckAccountBicRequest(@JsonName(name = "bic") val bic: String,
                                  @JsonName(name = "account_number") val accountNumber: String)
