/*
 * Describes one screen item received over the network: a required DivDataDto payload paired with a
 * required item type string.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.divkit.api.dto.DivDataDto

@JsonClass(generateAdapter = true)
internal data class MerchantOffersScreenItemDto(
    @Json(name = "divkit_data") val divkitData: DivDataDto,
    @Json(name = "item_type") val itemType: String
)
