/*
 * Holds the agreement id, bank id and Money amount of a topup, serialized to snake_case JSON keys
 * and usable wherever a TransferRequest is expected.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
data class Me2MeTopupRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "bank_id") val bankId: String,
    @Json(name = "money") val money: Money,
) : TransferRequest
