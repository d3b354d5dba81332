/*
 * Request body for the screen products call, mapped by Moshi to the JSON keys device_info and
 * nfc_info, both required.
 */
package com.yandex.bank.feature.main.internal.data.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

import com.yandex.bank.core.common.data.network.dto.device.DeviceInfoDto

@JsonClass(generateAdapter = true)
internal data class ScreenProductsRequest(
    @Json(name = "device_info")
    val deviceInfo: DeviceInfoDto,
    @Json(name = "nfc_info")
    val nfcInfo: NfcInfoDto
)
