/*
 * Holds three required strings that Moshi serializes under the JSON keys payment_id, qrc_link and
 * qrc_scan_id.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.result

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class GetResultRequest(
    @Json(name = "payment_id")
    val paymentId: String,
    @Json(name = "qrc_link")
    val qrcLink: String,
    @Json(name = "qrc_scan_id")
    val qrcScanId: String
)
