/*
 * Gives each of the two named drawable sizes an integer: SMALL is 24 and LARGE is 38.
 */
package com.yandex.bank.feature.qr.payments.internal.utils

internal enum class DrawableSize(val value: Int) {
    SMALL(24),
    LARGE(38)
}
