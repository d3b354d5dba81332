/*
 * Internal counterpart of RebindPaymentMethodStatusDto, with the same four constant names.
 */
package com.yandex.bank.feature.rebind.payment.internal.data

internal enum class RebindPaymentMethodStatusEntity {
    PENDING,
    REQUIRED_3DS,
    FINISHED,
    FAILED
}
