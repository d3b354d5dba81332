package com.yandex.bank.feature.savings.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Same shape as the closing request: one required, non-null agreement_id.
 */
@JsonClass(generateAdapter = true)
internal data class SavingsAccountInfoRequest(
    @JsonName(name = "agreement_id")
    val agreementId: String,
)
