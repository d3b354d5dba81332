package com.yandex.bank.sdk.network.dto.paylater

import Bb.c_2
import Bb.d_2

/**
 * The payment_info key is required and may not be null.
 */
@d_2(generateAdapter = true)
data class PayLaterPaymentInfoResponse(
    @c_2(name = "payment_info")
    val paymentInfo: PayLaterPaymentInfo
)
