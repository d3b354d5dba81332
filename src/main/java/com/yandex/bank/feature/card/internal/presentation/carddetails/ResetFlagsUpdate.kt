/*
 * Clears isDataChanged back to false, the counterpart of SetFlagUpdate, leaving loading flags and
 * all other fields unchanged.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal object ResetFlagsUpdate : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        isDataChanged = false
    )
}
