/*
 * Holds the three optional amounts of a balance reply, money, plus and cashback. Each defaults to
 * null when its JSON key is absent.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

@JsonClass(generateAdapter = true)
internal data class BalanceResponse (
        @Json(name = "money") val money: MoneyCommonResponse? = null,
        @Json(name = "plus") val plus: MoneyCommonResponse? = null,
        @Json(name = "cashback") val cashback: MoneyCommonResponse? = null
)
