/*
 * Enumerates four subscription states, with DEFAULT alongside PROCESSING, FAILED and SUCCESS.
 */
package com.yandex.bank.feature.qr.payments.internal.screens.subscription.data.entities

internal enum class SubscriptionStatus {
    DEFAULT,
    PROCESSING,
    FAILED,
    SUCCESS
}
