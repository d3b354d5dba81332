/*
 * Holds optional logo, info and camera-permission content for the QR reader. Every field is
 * nullable, so any of the three JSON keys may be absent or null.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.sdk.qr.api.QrReaderContentCameraPermission
import com.yandex.bank.sdk.qr.api.QrReaderContentInfo
import com.yandex.bank.sdk.qr.api.QrReaderContentLogo

@JsonClass(generateAdapter = true)
internal data class QrReaderContentConfig(
    @Json(name = "logo") val logo: QrReaderContentLogo?,
    @Json(name = "info") val info: QrReaderContentInfo?,
    @Json(name = "camera_permission") val cameraPermission: QrReaderContentCameraPermission?
)
