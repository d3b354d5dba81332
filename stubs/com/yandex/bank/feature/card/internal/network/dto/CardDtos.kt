// Stand-ins for bank SDK server DTOs of this package (missing from this checkout). Their generated
// Moshi adapters (XJsonAdapter.kt beside them in src/main/java) are present and fix the JSON names,
// types and nullability written here. Types that only stand as a field type of another DTO, whose
// members nothing in the checkout reads or names, are left empty.
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
data class BankCardIconsResponse(
    @Json(name = "active") val activeCardImage: Themes<String>,
    @Json(name = "multi") val multiCardImage: Themes<String>,
    @Json(name = "disabled") val disabledCardImage: Themes<String>,
)

class BankCardPromoResponse

enum class BankCardSetPinStatus

class CardClaimingTheme

class CarouselCardDetailsV2

class CarouselCardPromoV2
