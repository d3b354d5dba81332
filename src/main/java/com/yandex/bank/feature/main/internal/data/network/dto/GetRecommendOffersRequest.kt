/*
 * Request body for fetching recommended offers, sent as a JSON object whose one required key is
 * device_info.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.device.DeviceInfoDto

@JsonClass(generateAdapter = true)
internal data class GetRecommendOffersRequest(
    @Json(name = "device_info")
    val deviceInfo: DeviceInfoDto,
)
