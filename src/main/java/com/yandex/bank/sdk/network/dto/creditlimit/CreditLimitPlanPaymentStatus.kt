/*
 * Lists the statuses a planned payment can report: expected or coming.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

enum class CreditLimitPlanPaymentStatus {
    EXPECTED,
    COMING
}
