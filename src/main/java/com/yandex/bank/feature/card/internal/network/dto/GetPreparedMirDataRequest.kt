package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * All three ids are required non-null strings, sent under snake_case keys.
 */
@JsonClass(generateAdapter = true)
internal data class GetPreparedMirDataRequest(
    @Json("card_id")
    val cardId: String,
    @Json("device_id")
    val deviceId: String,
    @Json("wallet_id")
    val walletId: String
)
