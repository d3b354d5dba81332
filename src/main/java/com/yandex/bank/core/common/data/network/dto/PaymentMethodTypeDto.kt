/*
 * Enumerates payment method kinds held in PaymentMethodDto's type field.
 */
package com.yandex.bank.core.common.data.network.dto

import androidx.annotation.Keep

@Keep
enum class PaymentMethodTypeDto {
    CARD,
    ME2ME,
    GOOGLE_PAY,
    APPLE_PAY,
    SAVINGS_ACCOUNT,

    UNKNOWN,
}
