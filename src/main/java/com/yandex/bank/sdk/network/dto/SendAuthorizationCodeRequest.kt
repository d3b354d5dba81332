package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param trackId - идентификатор трека для аутентификации отправки кода подтверждения
 * @param deviceId - идентификатор устройства
 */
@JsonClass(generateAdapter = true)
internal data class SendAuthorizationCodeRequest(
    @Json(name = "track_id") val trackId: String,
    @Json(name = "device_id") val deviceId: String
)
