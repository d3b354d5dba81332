/*
 * Pairs DivKit layout data with an item type string, and both fields must be present in the JSON.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class ScreenItem(
    @Json(name = "divkit_data")
    val divKitData: DivDataDto,
    @Json(name = "item_type")
    val itemType: String,
)
