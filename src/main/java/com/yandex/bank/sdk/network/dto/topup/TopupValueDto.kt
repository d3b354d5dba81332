/*
 * Pairs a Money amount with one of two Type values, and both JSON fields are required.
 */
package com.yandex.bank.sdk.network.dto.topup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

@JsonClass(generateAdapter = true)
data class TopupValueDto(
    @Json(name = "topup_type")
    val topupType: Type,
    @Json(name = "money")
    val money: Money
) {
  enum class Type {
    EXACT,
    EXPECTED
  }
}
