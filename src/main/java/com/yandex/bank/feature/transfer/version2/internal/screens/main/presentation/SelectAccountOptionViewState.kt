/*
 * Wraps a SelectPaymentMethodViewState together with a Type tag, which is either SUBJECT or MAIN.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.presentation

import paymentmethods.SelectPaymentMethodViewState

internal data class SelectAccountOptionViewState(
    val selectPaymentMethodViewState: SelectPaymentMethodViewState,
    val type: Type
) {
    enum class Type {
        SUBJECT,
        MAIN
    }
}
