/*
 * Holds a required agreement id and top-up value, which Moshi serializes under snake_case JSON
 * keys.
 */
package com.yandex.bank.sdk.network.dto.topup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopupNoticeContentRequest(
    @Json(name = "agreement_id")
    val agreementId: String,
    @Json(name = "topup_value")
    val topupValue: TopupValueDto
)
