/*
 * Holds the fields of a merchant offers screen request under snake_case JSON keys: device_info is
 * required, while ml_request_id, offer_ids and test_ids may be null.
 */
package com.yandex.bank.feature.merchant.offers.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.device.DeviceInfoDto

@JsonClass(generateAdapter = true)
internal data class MerchantOffersScreenRequest(
    @Json(name = "device_info") val deviceInfo: DeviceInfoDto,
    @Json(name = "ml_request_id") val mlRequestId: String?,
    @Json(name = "offer_ids") val offerIds: List<String>?,
    @Json(name = "test_ids") val testIds: String?
)
