/*
 * Suggested amount entry with a required money value and an optional plus value that defaults to
 * null.
 */
package com.yandex.bank.sdk.screens.replenish.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.MoneyCommonResponse

@JsonClass(generateAdapter = true)
data class SuggestResponse(
    @Json(name = "money")
    val money: MoneyCommonResponse,
    @Json(name = "plus")
    val plus: Money? = null
)
