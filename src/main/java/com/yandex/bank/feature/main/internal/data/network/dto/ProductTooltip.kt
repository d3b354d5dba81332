/*
 * Network shape of a product tooltip: its type, its display text and an optional persistence key.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ProductTooltip(
    @Json(name = "tooltip_type") val tooltipType: ProductTooltipTypeDto,
    @Json(name = "persistence_key") val persistenceKey: String?,
    @Json(name = "text") val text: String
)
