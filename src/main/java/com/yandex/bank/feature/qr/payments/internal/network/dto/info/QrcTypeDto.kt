/*
 * Names the two QR code kinds, PAYMENT and SUBSCRIPTION, which are read from JSON.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import androidx.annotation.Keep

@Keep
internal enum class QrcTypeDto {
    PAYMENT,
    SUBSCRIPTION
}
