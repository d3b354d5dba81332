package com.yandex.bank.feature.qr.payments.internal.network.dto.result

import json.JsonClass
import json.JsonName

/**
 * The JSON key names set here are repeated as plain strings in the adapter below, so a rename must
 * change both.
 */
@JsonClass(generateAdapter = true)
internal data class GetResultRequest(
    @JsonName(name = "payment_id")
    val paymentId: String,
    @JsonName(name = "qrc_link")
    val qrcLink: String,
    @JsonName(name = "qrc_scan_id")
    val qrcScanId: String
)
