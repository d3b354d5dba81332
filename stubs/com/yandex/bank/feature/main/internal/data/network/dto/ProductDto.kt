// Stand-in for the bank server's product DTO on the products screen (missing from this checkout;
// ScreenProductsResponseDto lists them): one product (account, card, credit limit ...) with the
// parts the products screen draws, each of them a DTO of this package.
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal data class ProductDto(
    @Json(name = "type") val type: ProductTypeDto,
    @Json(name = "agreement_id") val agreementId: String?,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: ProductSubtitle?,
    @Json(name = "right_part") val rightPart: ProductRightPartDto?,
    @Json(name = "button") val button: ProductButton?,
    @Json(name = "background") val background: ProductBackground?,
    @Json(name = "bank_card") val bankCard: ProductBankCard?,
    @Json(name = "a11y") val a11y: ProductA11yDto?
)
