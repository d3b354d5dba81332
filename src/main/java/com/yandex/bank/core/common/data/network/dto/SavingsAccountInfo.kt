package com.yandex.bank.core.common.data.network.dto

import json.JsonClass
import json.JsonName

/**
 * agreement_id is required. A missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class SavingsAccountInfo(
    @JsonName("agreement_id")
    val agreementId: String,
)
