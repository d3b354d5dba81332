package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName

/**
 * The JSON key "action" is stored in deeplink.
 */
@JsonClass(generateAdapter = true)
data class WalletInfoAction(
    @JsonName(name = "title")
    val title: String,
    @JsonName(name = "action")
    val deeplink: String
)
