/*
 * Product screen item as DivKit data tagged by a plain item_type string; Moshi requires both
 * fields when parsing.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
data class ProductScreenItemDto(
    @Json(name = "divkit_data") val divkitData: DivDataDto,
    @Json(name = "item_type") val itemType: String,
)
