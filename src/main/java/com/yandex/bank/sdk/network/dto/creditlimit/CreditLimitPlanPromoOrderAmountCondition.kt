/*
 * Holds optional lower and upper amount bounds for a promo order, with a Moshi-generated JSON
 * adapter.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

@JsonClass(generateAdapter = true)
data class CreditLimitPlanPromoOrderAmountCondition(
    @Json(name = "min_amount") val minAmount: MoneyCommonResponse?,
    @Json(name = "max_amount") val maxAmount: MoneyCommonResponse?
)
