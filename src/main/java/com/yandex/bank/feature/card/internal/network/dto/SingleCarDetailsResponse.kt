/*
 * Card details payload with snake_case keys: the last PAN digits and the expiration date are
 * nullable strings, while status, product type and card type are non-null. Moshi builds its
 * adapter from the JsonClass annotation.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.feature.card.api.entities.BankCardStatusEntity

@JsonClass(generateAdapter = true)
internal data class SingleCarDetailsResponse(
    @Json(name = "last_pan_digits")
    val lastPanDigits: String?,
    @Json(name = "expiration_date")
    val expirationDate: String?,
    @Json(name = "status")
    val status: BankCardStatusEntity,
    @Json(name = "product_type")
    val productType: CardProductType,
    @Json(name = "card_type")
    val cardType: BankCardTypeResponse,
)
