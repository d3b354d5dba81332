/*
 * Four public rebinding statuses, named exactly as RebindPaymentMethodStatusEntity's constants.
 */
package com.yandex.bank.feature.rebind.payment.api

enum class RebindPaymentMethodStatusDto {
    PENDING,
    REQUIRED_3DS,
    FINISHED,
    FAILED
}
