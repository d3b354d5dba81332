package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * Request body naming the card, wallet and device. All three fields are required.
 */
@JsonClass(generateAdapter = true)
internal data class PrepareSamsungPayDataRequest(
    @JsonName("card_id")
    val cardId: String,
    @JsonName("wallet_dm_id")
    val walletId: String,
    @JsonName("device_id")
    val deviceId: String
)
