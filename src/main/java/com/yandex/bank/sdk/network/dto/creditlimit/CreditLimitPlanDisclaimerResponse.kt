/*
 * Carries a disclaimer as an HTML string plus a required list of URL strings.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitPlanDisclaimerResponse(
    @Json(name = "html")
    val html: String,
    @Json(name = "urls")
    val urls: List<String>
)
