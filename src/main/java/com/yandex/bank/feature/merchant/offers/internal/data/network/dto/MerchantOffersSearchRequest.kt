/*
 * Search request body: query and device_info are required, and offer_ids is optional.
 * MerchantOffersSearchRequestJsonAdapter reads and writes exactly these keys.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.yandex.bank.core.common.data.network.dto.device.DeviceInfoDto

@JsonClass(generateAdapter = true)
internal data class MerchantOffersSearchRequest(
    @Json(name = "query")
    val query: String,
    @Json(name = "device_info")
    val deviceInfo: DeviceInfoDto,
    @Json(name = "offer_ids")
    val offerIds: List<String>?,
)
