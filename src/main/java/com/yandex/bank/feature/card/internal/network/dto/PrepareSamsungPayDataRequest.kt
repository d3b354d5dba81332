/*
 * Request body naming a card, a wallet and a device; all three are required strings, and walletId
 * maps to wallet_dm_id.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class PrepareSamsungPayDataRequest(
    @Json(name = "card_id")
    val cardId: String,
    @Json(name = "wallet_dm_id")
    val walletId: String,
    @Json(name = "device_id")
    val deviceId: String
)
