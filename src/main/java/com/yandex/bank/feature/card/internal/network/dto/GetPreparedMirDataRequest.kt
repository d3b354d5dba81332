package com.yandex.bank.feature.card.internal.network.dto

import json.JsonClass
import json.JsonName

/**
 * All three ids are required non-null strings, sent under snake_case keys.
 */
@JsonClass(generateAdapter = true)
internal data class GetPreparedMirDataRequest(
    @JsonName("card_id")
    val cardId: String,
    @JsonName("device_id")
    val deviceId: String,
    @JsonName("wallet_id")
    val walletId: String
)
