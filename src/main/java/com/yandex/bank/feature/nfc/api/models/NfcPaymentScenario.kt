/*
 * Gives each payment scenario a fixed integer code. fromValue returns the entry with that code, or
 * null when the code is null or matches no entry.
 */
package com.yandex.bank.feature.nfc.api.models

enum class NfcPaymentScenario(private val value: Int) {
    PRODUCTS(value = 0),
    DASHBOARD(value = 1),
    SHORTCUT(value = 2),
    BACKGROUND(value = 3),
    OTHER(value = 4);

    fun getValue() = value

    companion object {
        fun fromValue(value: Int?) = entries.firstOrNull { value != null && it.getValue() == value }
    }
}
