/*
 * Request body for card widget info, sent as a nullable agreement_id and a required product_id.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCardWidgetInfoRequest(
    @Json(name = "agreement_id") val agreementId: String?,
    @Json(name = "product_id") val productId: String,
)
