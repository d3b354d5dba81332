/*
 * Request body with qrc_link and qrc_scan_id required and agreement_id nullable, each serialized
 * under its snake_case key.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetPaymentInfoV3Request(
    @Json(name = "qrc_link") val qrcLink: String,
    @Json(name = "agreement_id") val agreementId: String?,
    @Json(name = "qrc_scan_id") val qrcScanId: String,
)
