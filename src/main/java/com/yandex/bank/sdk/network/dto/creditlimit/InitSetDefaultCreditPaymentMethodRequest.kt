package com.yandex.bank.sdk.network.dto.creditlimit

import Bb.c_2
import Bb.d_2

/**
 * paymentMethodId defaults to null, so a caller may give only the type.
 */
@d_2(generateAdapter = true)
data class InitSetDefaultCreditPaymentMethodRequest(
    @c_2(name = "payment_method_type") val paymentMethodType: CreditPaymentMethodTypeResponse,
    @c_2(name = "payment_method_id") val paymentMethodId: String? = null
)
