/*
 * Describes one entry in a payment method sheet, read by Moshi from snake_case JSON keys. The
 * payment method type and title have no default, while ids, texts and image default to null.
 * Nested wallet details use WalletInfo.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.ColoredTextDto
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * With generateAdapter set, Moshi looks up a companion JsonAdapter class for this type instead of
 * using reflection.
 */
@JsonClass(generateAdapter = true)
internal data class PaymentMethodSheetItemDto(
    @Json(name = "payment_method_id")
    val paymentMethodId: String? = null,
    @Json(name = "client_selection_id")
    val clientSelectionId: String? = null,
    @Json(name = "payment_method_type")
    val paymentMethodType: String,
    @Json(name = "title")
    val title: ColoredTextDto,
    @Json(name = "description")
    val description: ColoredTextDto? = null,
    @Json(name = "header_description")
    val headerDescription: ColoredTextDto? = null,
    @Json(name = "image")
    val image: Themes<String>? = null,
    @Json(name = "aft_info")
    val aftInfo: AftInfo?,
    @Json(name = "wallet_info")
    val walletInfo: WalletInfo?,
)
