/*
 * Describes the session-start request body: antifraud_info is required, while skip_registration
 * and origin_deeplink default to null and may be left out. The nested AntifraudInfo needs
 * device_id and allows a null metrica_device_id.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartSessionRequest(
    @Json(name = "antifraud_info")
    val antifraudInfo: AntifraudInfo,
    @Json(name = "skip_registration")
    val skipRegistration: Boolean? = null,
    @Json(name = "origin_deeplink")
    val originDeeplink: String? = null
) {
    @JsonClass(generateAdapter = true)
    data class AntifraudInfo(
        @Json(name = "device_id")
        val deviceId: String,
        @Json(name = "metrica_device_id")
        val metricaDeviceId: String?
    )
}
