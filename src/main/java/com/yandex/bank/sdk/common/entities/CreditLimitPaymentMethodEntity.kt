/*
 * Models a credit-limit result read from JSON: a lowercase status string mapped to
 * CreditLimitStatus, and a required payment method with type, title and logo strings.
 */
package com.yandex.bank.sdk.common.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditLimitPaymentMethodEntity(
    @Json(name = "status")
    val status: CreditLimitStatus,

    @Json(name = "paymentMethod")
    val paymentMethod: PaymentMethod
) {
    enum class CreditLimitStatus {
        /**
         * Moshi maps these lowercase JSON strings to the constants; any other string fails to
         * parse.
         */
        @Json(name = "success")
        SUCCESS,

        @Json(name = "fail")
        FAIL,

        @Json(name = "canceled")
        CANCELED,

        @Json(name = "unknown")
        UNKNOWN
    }

    @JsonClass(generateAdapter = true)
    data class PaymentMethod(
        @Json(name = "paymentMethodType")
        val paymentMethodType: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "logo")
        val logo: String
    )
}
