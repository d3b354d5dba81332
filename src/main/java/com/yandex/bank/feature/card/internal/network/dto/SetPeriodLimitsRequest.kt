/*
 * Request body pairing a card and a setting key with an amount; BigDecimal keeps decimal amounts
 * exact, unlike floating point.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
internal data class SetPeriodLimitsRequest(
    @Json(name = "card_id")
    val cardId: String,
    @Json(name = "setting_key")
    val settingKey: String,
    @Json(name = "amount")
    val amount: BigDecimal
)
