package com.yandex.bank.feature.qr.payments.internal.network.dto.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Confirms a QR subscription for an agreement within an operation; all four keys are required.
 */
@JsonClass(generateAdapter = true)
internal data class SubscriptionConfirmRequest(
    @Json(name = "qrc_link") val qrcLink: String,
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "operation_id") val operationId: String,
    @Json(name = "qrc_scan_id") val qrcScanId: String,
)
