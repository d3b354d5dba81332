/*
 * Describes a QR reader info entry parsed from JSON, in which image and action are required and
 * the accessibility and analytics strings may be absent.
 */
package com.yandex.bank.sdk.qr.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class QrReaderContentInfo(
    @Json(name = "image")
    val image: QrReaderLogoImage,
    @Json(name = "action")
    val action: String,
    @Json(name = "accessibility_label")
    val accessibilityLabel: String?,
    @Json(name = "analytics_button_click")
    val analyticsButtonClick: String?,
)
