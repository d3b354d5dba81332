/*
 * Dashboard request body in which product_id falls back to "wallet" when not given, and both
 * agreement_id and paging_data may be null.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDashboardRequest(
  @Json(name = "agreement_id") val agreementId: String?,
  @Json(name = "product_id") val productId: String = "wallet",
  @Json(name = "paging_data") val pagingData: PagingData?,
)
