/*
 * Body of the QR payment confirm request, where link, agreement, money and scan id are required
 * and hmac may be null.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.confirm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.data.network.dto.HmacDto
import com.yandex.bank.core.common.data.network.dto.Money

/**
 * hmac is the only nullable field, so JSON may omit it.
 */
@JsonClass(generateAdapter = true)
internal data class QrPaymentConfirmVersion2Request(
    @Json(name = "qrc_link")
    val qrcLink: String,
    @Json(name = "agreement_id")
    val agreementId: String,
    @Json(name = "money")
    val money: Money,
    @Json(name = "qrc_scan_id")
    val qrcScanId: String,
    @Json(name = "hmac")
    val hmac: HmacDto?
)
