/*
 * Moshi-mapped model with an optional hint text, an optional action string and a nullable fee
 * notice.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankHint(
    @Json(name = "hint") val hint: String? = null,
    @Json(name = "action") val action: String? = null,
    @Json(name = "fee_notice") val feeNotice: FeeNotice?,
)
