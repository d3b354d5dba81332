/*
 * Holds one period limit option read by Moshi from snake_case JSON keys; the default value,
 * currency and hints may be absent and then come through as null, while the other fields are
 * required.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.LimitHintDto
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
internal data class CardPeriodLimitDto(
    @Json(name = "setting_key") val settingKey: String,
    @Json(name = "period_title") val periodTitle: String,
    @Json(name = "input_title") val inputTitle: String,
    @Json(name = "default_value") val defaultValue: BigDecimal?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "limit_hints") val limitHints: List<LimitHintDto>?,
    @Json(name = "selected") val selected: Boolean
)
