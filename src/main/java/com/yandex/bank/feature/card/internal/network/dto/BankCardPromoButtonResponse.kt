package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * title and visible are required. subtitle and action may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class BankCardPromoButtonResponse(
    @JsonName(name = "title")
    val title: String,
    @JsonName(name = "subtitle")
    val subtitle: String?,
    @JsonName(name = "visible")
    val visible: Boolean,
    @JsonName(name = "action")
    val action: String?,
)
