/*
 * Request body for card widget info: a required product id and an optional agreement id.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCardWidgetInfoRequest(
    @Json(name = "agreement_id")
    val agreementId: String?,
    @Json(name = "product_id")
    val productId: String,
)
