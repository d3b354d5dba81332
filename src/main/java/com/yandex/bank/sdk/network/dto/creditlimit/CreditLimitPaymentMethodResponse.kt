/*
 * Describes one payment method: a required title and themed logo, plus an optional description,
 * payment method id and aft info.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class CreditLimitPaymentMethodResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "logo")
    val logo: Themes<String>,
    @Json(name = "payment_method_id")
    val paymentMethodId: String?,
    @Json(name = "aft_info")
    val aftInfo: AftInfo?
)
