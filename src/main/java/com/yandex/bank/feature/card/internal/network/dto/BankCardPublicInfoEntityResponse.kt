package com.yandex.bank.feature.card.internal.network.dto

import Bb.c_2
import Bb.d_2
import com.yandex.bank.feature.card.api.entities.BankCardPaymentSystemEntity
import com.yandex.bank.feature.card.api.entities.BankCardStatusEntity
import com.yandex.bank.feature.settings.api.data.SettingDto

/**
 * No property has a default, so every instance needs a card id, last PAN digits, expiration date,
 * status, a token list and a payment system; title, image, card type, skin, settings and buttons
 * may be null.
 */
@d_2(generateAdapter = true)
internal data class BankCardPublicInfoEntityResponse(
    @c_2(name = "card_id") val cardId: String,
    @c_2(name = "title") val title: String?,
    @c_2(name = "image_url") val imageUrl: String?,
    @c_2(name = "last_pan_digits") val lastPanDigits: String,
    @c_2(name = "expiration_date") val expirationDate: String,
    @c_2(name = "status") val status: BankCardStatusEntity,
    @c_2(name = "tokens") val tokens: List<TokenResponse>,
    @c_2(name = "payment_system") val paymentSystem: BankCardPaymentSystemEntity,
    @c_2(name = "block_reason") val blockReason: String?,
    @c_2(name = "support_url") val supportUrl: String?,
    @c_2(name = "card_type") val type: BankCardTypeResponse?,
    @c_2(name = "client_can_block") val clientCanBlock: Boolean?,
    @c_2(name = "card_skin") val skin: CardSkinResponse?,
    @c_2(name = "settings") val settings: List<SettingDto>?,
    @c_2(name = "buttons") val buttons: CardButtonsResponse?,
)
