/*
 * Optional subtitle and DivKit data for a product's right part; Moshi leaves either null when its
 * key is missing.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class ProductRightPartDto(
    @Json(name = "subtitle") val subtitle: ProductSubtitle?,
    @Json(name = "div_right_part") val divRightPart: DivDataDto?
)
