/*
 * Holds one card's reference id, masked number, expiry and a state drawn from four fixed values.
 */
package com.yandex.bank.feature.card.internal.mirpay

data class MirPayCard(
    val referenceId: String,
    val maskedPan: String,
    val expiryDate: String,
    val state: State
) {
    enum class State {
        ACTIVE,
        PENDING,
        SUSPENDED,
        DISPOSED,
    }
}
