/*
 * Holds a bank card's public info as decoded from a JSON response by Moshi, with each property
 * read from the snake_case key named in its annotation. The six non-null properties (card_id,
 * last_pan_digits, expiration_date, status, tokens, payment_system) must be present and non-null,
 * or parsing fails; the nullable ones accept a missing key or an explicit null.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.card.api.entities.BankCardPaymentSystemEntity
import com.yandex.bank.feature.card.api.entities.BankCardStatusEntity
import com.yandex.bank.feature.settings.api.data.SettingDto

/**
 * generateAdapter = true has Moshi's code generator build this class's JSON adapter at compile
 * time instead of relying on runtime reflection.
 */
@JsonClass(generateAdapter = true)
internal data class BankCardPublicInfoEntityResponse(
    @Json(name = "card_id") val cardId: String,
    @Json(name = "title") val title: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "last_pan_digits") val lastPanDigits: String,
    @Json(name = "expiration_date") val expirationDate: String,
    @Json(name = "status") val status: BankCardStatusEntity,
    @Json(name = "tokens") val tokens: List<TokenResponse>,
    @Json(name = "payment_system") val paymentSystem: BankCardPaymentSystemEntity,
    @Json(name = "block_reason") val blockReason: String?,
    @Json(name = "support_url") val supportUrl: String?,
    @Json(name = "card_type") val type: BankCardTypeResponse?,
    @Json(name = "client_can_block") val clientCanBlock: Boolean?,
    @Json(name = "card_skin") val skin: CardSkinResponse?,
    @Json(name = "settings") val settings: List<SettingDto>?,
    @Json(name = "buttons") val buttons: CardButtonsResponse?,
)
