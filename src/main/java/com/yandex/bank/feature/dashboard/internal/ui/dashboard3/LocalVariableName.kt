/*
 * Pairs each enum constant with a lowercase snake_case string held in varName.
 */
package com.yandex.bank.feature.dashboard.internal.ui.dashboard3

enum class LocalVariableName(val varName: String) {
    IS_NFC_BUTTON_AVAILABLE("is_nfc_button_available"),
    TOKENIZED_CARDS("tokenized_cards")
}
