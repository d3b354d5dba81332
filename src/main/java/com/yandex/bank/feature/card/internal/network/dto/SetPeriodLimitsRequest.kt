package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName
import java.math.BigDecimal

/**
 * The amount is a BigDecimal, so its decimal value is kept exactly, without binary floating-point
 * rounding.
 */
@JsonClass(generateAdapter = true)
internal data class SetPeriodLimitsRequest(
    @JsonName("card_id")
    val cardId: String,
    @JsonName("setting_key")
    val settingKey: String,
    @JsonName("amount")
    val amount: BigDecimal
)
