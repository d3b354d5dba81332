/*
 * Carries a target phone and a target bank id, both required, serialized under target_phone and
 * target_bank_id.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneTransferPrerequisiteParam(
    @Json(name = "target_phone")
    val targetPhone: String,
    @Json(name = "target_bank_id")
    val targetBankId: String,
) : PrerequisiteParam
