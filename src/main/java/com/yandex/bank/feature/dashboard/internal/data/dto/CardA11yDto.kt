/*
 * Accessibility text for a card, with an optional balance that may be null.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardA11yDto(
    @Json(name = "balance")
    val balance: String?,
)
