/*
 * Request body with three required strings, sent under the keys card_id, device_id and wallet_id.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class GetPreparedMirDataRequest(
    @Json(name = "card_id")
    val cardId: String,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "wallet_id")
    val walletId: String
)
