/*
 * Describes bottom sheet state: nothing shown, or an account picker with a title and role.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.presentation

import com.yandex.bank.feature.qr.payments.api.data.AgreementEntity

internal sealed interface BottomSheetState {

    object EmptyState : BottomSheetState

    data class SelectAccount(
        val selectedAgreement: AgreementEntity?,
        val title: String,
        val type: Type
    ) : BottomSheetState {
        enum class Type {
            SUBJECT,
            MAIN
        }
    }
}
