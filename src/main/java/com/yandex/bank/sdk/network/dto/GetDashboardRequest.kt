/*
 * Request body for the dashboard; product_id defaults to "wallet" when not passed, and agreement
 * id and paging data may be null.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDashboardRequest(
    @Json(name = "agreement_id")
    val agreementId: String?,
    @Json(name = "product_id")
    val productId: String = "wallet",
    @Json(name = "paging_data")
    val pagingData: PagingData?,
)
