/*
 * Carries a QR reader logo image with an integer width, height and top margin, all required when
 * parsed from JSON.
 */
package com.yandex.bank.sdk.qr.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class QrReaderContentLogo(
    @Json(name = "image")
    val image: QrReaderLogoImage,
    @Json(name = "width")
    val width: Int,
    @Json(name = "height")
    val height: Int,
    @Json(name = "top_margin")
    val topMargin: Int,
)
