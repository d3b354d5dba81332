package com.yandex.bank.feature.qr.payments.internal.network.dto.check

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.Money

/**
 * Checks a QR payment of the given amount from an agreement; all four keys are required.
 */
@JsonClass(generateAdapter = true)
internal data class CheckPaymentRequest(
    @Json(name = "agreement_id") val agreementId: String,
    @Json(name = "money") val money: Money,
    @Json(name = "qrc_link") val qrcLink: String,
    @Json(name = "qrc_scan_id") val qrcScanId: String,
)
