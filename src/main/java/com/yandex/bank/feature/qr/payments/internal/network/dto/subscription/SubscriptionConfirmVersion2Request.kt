package com.yandex.bank.feature.qr.payments.internal.network.dto.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Confirms a QR subscription for an agreement (second version, without an operation id); all
 * three keys are required.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionConfirmVersion2Request(
    @Json(name = "qrc_link") val qrcLink: String,
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "qrc_scan_id") val qrcScanId: String,
)
