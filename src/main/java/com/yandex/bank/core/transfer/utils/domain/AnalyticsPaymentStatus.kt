/*
 * Fixed set of six payment status constants with no data or behaviour.
 */
package com.yandex.bank.core.transfer.utils.domain

enum class AnalyticsPaymentStatus {
    SUCCESS,
    PROCESSING,
    FAILED,
    TIMEOUT,
    ERROR,
    ACCEPTED
}
