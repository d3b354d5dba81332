package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * Here icon_url is a required Themes object, not the plain string used in
 * BankCardPromoPointResponse.
 */
@JsonClass(generateAdapter = true)
data class BankCardPromoPointV2Response(
    @JsonName(name = "text")
    val text: String,
    @JsonName(name = "icon_url")
    val iconUrl: Themes<String>
)
