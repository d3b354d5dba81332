/*
 * Builds a new PaymentSdkImpl on every create call.
 */
package com.yandex.bank.adapters.paymentsdk


class PaymentSdkAdapterFactory() {
    fun create(): PaymentSdk {
        return PaymentSdkImpl()
    }
}
