/*
 * Request body for credit limit plans: a required loan amount plus optional payment, filters and
 * experiment flags, mapped to snake_case JSON keys.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
data class CreditLimitPlansRequest(
    @Json(name = "loan") val loan: Money,
    @Json(name = "payment") val payment: Money?,
    @Json(name = "filters") val filters: CreditLimitPlansFilters?,
    @Json(name = "experiment_flags") val experimentFlags: List<String>?
)
