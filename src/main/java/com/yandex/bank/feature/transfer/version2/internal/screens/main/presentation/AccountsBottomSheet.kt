/*
 * Holds an accounts bottom sheet's title, its preselected agreement if any, and a SUBJECT or MAIN
 * kind.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.presentation

import com.yandex.bank.sdk.network.dto.Agreement

internal data class AccountsBottomSheet(
    val selectedAgreement: Agreement?,
    val title: String,
    val type: Type,
) {
    enum class Type {
        SUBJECT,
        MAIN
    }
}
