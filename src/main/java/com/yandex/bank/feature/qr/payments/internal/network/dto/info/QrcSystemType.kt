/*
 * Declares three QR system kinds, SBER, SBP and UNKNOWN, with no JSON annotation.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

internal enum class QrcSystemType {
    SBER,
    SBP,
    UNKNOWN,
}
