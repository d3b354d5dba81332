package com.yandex.bank.feature.transfer.version2.internal.network.dto

import json.Json
import json.JsonClass

/**
 * Both fields are required, and the adapter rejects a missing or null value.
 */
@JsonClass(generateAdapter = true)
data class PhoneTransferPrerequisiteParam(
    @Json(name = "target_phone")
    val targetPhone: String,
    @Json(name = "target_bank_id")
    val targetBankId: String,
)
