package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import wl.Json
import wl.JsonClass

/**
 * The error field is required, so parsing fails if it is missing or null.
 */
@JsonClass(generateAdapter = true)
internal data class FailPaymentInfoDto(@Json(name = "error") val error: String)
