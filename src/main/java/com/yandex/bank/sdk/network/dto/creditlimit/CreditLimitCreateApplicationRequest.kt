/*
 * Carries the fields for creating a credit-limit application; only ret_path is non-null, and
 * merchant_data is a free-form map of arbitrary JSON values.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitCreateApplicationRequest(
    @Json(name = "ret_path")
    val retpath: String,
    @Json(name = "originating_system")
    val originatingSystem: String?,
    @Json(name = "merchant_data")
    val merchantData: Map<String, Any?>?,
    @Json(name = "promo_id")
    val promoId: String?,
    @Json(name = "selected_term")
    val selectedTerm: Int?,
)
