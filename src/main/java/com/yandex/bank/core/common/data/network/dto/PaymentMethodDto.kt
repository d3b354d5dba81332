/*
 * Describes one payment method read from JSON: a non-null title plus nullable description, logo,
 * per-theme logo, type, bank suggest id and nested info objects for a card, me2me or a savings
 * account, with a legal text.
 */
package com.yandex.bank.core.common.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodDto(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "logo") val logo: String?,
    @Json(name = "themed_logo") val themedLogo: Themes<String?>?,
    @Json(name = "type") val type: PaymentMethodTypeDto?,
    @Json(name = "bank_suggest_id") val bankSuggestId: String?,
    @Json(name = "card_info") val cardInfo: CardInfoDto?,
    @Json(name = "me2me_info") val me2meInfo: Me2MeInfo?,
    @Json(name = "savings_account_info") val savingsAccountInfo: SavingsAccountInfo?,
    @Json(name = "legal_text") val legalText: String?
)
