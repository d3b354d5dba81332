/*
 * Moshi model for one card in a carousel, parsed by a generated adapter. Only id, productType,
 * nfcInfo and settings are non-null. Every other field may be absent or null, and the tokens list
 * may also hold null entries.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.card.api.entities.BankCardPaymentSystemEntity
import com.yandex.bank.feature.card.api.entities.BankCardStatusEntity
import com.yandex.bank.feature.settings.api.data.SettingDto

/**
 * Because settings is non-nullable and has no default, a payload without a settings array cannot
 * be parsed into this class.
 */
@JsonClass(generateAdapter = true)
internal data class CarouselCardDetails(
    @Json(name = "id") val id: String,
    @Json(name = "product_type") val productType: CardProductType,
    @Json(name = "nfc_info") val nfcInfo: NfcCarouselCardInfo,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "card_skin") val skin: CardSkinResponse?,
    @Json(name = "expiration_date") val expirationDate: String?,
    @Json(name = "status") val status: BankCardStatusEntity?,
    @Json(name = "payment_system") val paymentSystem: BankCardPaymentSystemEntity?,
    @Json(name = "tokens") val tokens: List<TokenResponse?>?,
    @Json(name = "client_can_block") val clientCanBlock: Boolean?,
    @Json(name = "block_reason") val blockReason: String?,
    @Json(name = "support_url") val supportUrl: String?,
    @Json(name = "settings") val settings: List<SettingDto>,
    @Json(name = "buttons") val buttons: CardButtonsResponse?,
)
