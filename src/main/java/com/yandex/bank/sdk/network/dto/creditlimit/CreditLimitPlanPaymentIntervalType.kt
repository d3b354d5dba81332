/*
 * Lists the interval units a plan payment interval can carry: days or months.
 */
package com.yandex.bank.sdk.network.dto.creditlimit

enum class CreditLimitPlanPaymentIntervalType {
    DAY,
    MONTH
}
