/*
 * Holds one dashboard screen item: a DivKit payload and a type string, read from snake_case JSON
 * keys.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
data class ScreenItem(
    @Json(name = "divkit_data") val divKitData: DivDataDto,
    @Json(name = "item_type") val itemType: String,
)
