package com.yandex.bank.sdk.common.entities

import Bb.c_2
import Bb.d_2

@d_2(generateAdapter = true)
data class CreditLimitPaymentMethodEntity(
    @c_2(name = "status")
    val status: CreditLimitStatus,

    @c_2(name = "paymentMethod")
    val paymentMethod: PaymentMethod
) {
    enum class CreditLimitStatus {
        @c_2(name = "success")
        SUCCESS,

        @c_2(name = "fail")
        FAIL,

        @c_2(name = "canceled")
        CANCELED,

        @c_2(name = "unknown")
        UNKNOWN
    }

    /**
     * All three fields are non-null; the matching adapter throws when any of them is absent or
     * null.
     */
    @d_2(generateAdapter = true)
    data class PaymentMethod(
        @c_2(name = "paymentMethodType")
        val paymentMethodType: String,
        @c_2(name = "title")
        val title: String,
        @c_2(name = "logo")
        val logo: String
    )
}
