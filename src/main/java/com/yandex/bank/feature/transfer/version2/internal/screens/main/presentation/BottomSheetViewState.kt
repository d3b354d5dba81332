/*
 * View-level counterpart of the bottom sheet state: either a fee check built from DivKit layout
 * data, or a payment-method picker tagged with its account role.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.presentation

import com.yandex.div2.DivData
import paymentmethods.SelectPaymentMethodViewState

internal sealed interface BottomSheetViewState {
    data class CheckFee(
        val divData: DivData
    ) : BottomSheetViewState

    data class SelectAccount(
        val selectPaymentMethodViewState: SelectPaymentMethodViewState,
        val type: Type
    ) : BottomSheetViewState {
        enum class Type {
            SUBJECT,
            MAIN
        }
    }
}
