/*
 * Carries the body of a suggested-banks request: a required receiver phone, nullable agreement and
 * device ids, and a cursor and limit that default to null.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSuggestedBanksRequest(
    @Json(name = "receiver_phone")
    val receiverPhone: String,
    @Json(name = "agreement_id")
    val agreementId: String?,
    @Json(name = "device_id")
    val deviceId: String?,
    @Json(name = "cursor")
    val cursor: String? = null,
    @Json(name = "limit")
    val limit: String? = null,
)
