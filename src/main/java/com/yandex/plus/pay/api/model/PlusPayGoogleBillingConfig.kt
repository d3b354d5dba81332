/*
 * Holds the Google billing country code and whether native payment is allowed.
 */
package com.yandex.plus.pay.api.model

data class PlusPayGoogleBillingConfig(
    val googleCountryCode: String,
    val isNativePaymentAllowed: Boolean,
)
