package com.yandex.bank.feature.card.internal.presentation.carddetails

import ui.CardDetailsState

internal object ClearStateReducer : (CardDetailsState) -> CardDetailsState {
    override fun invoke(currentState: CardDetailsState): CardDetailsState {
        // Only the dialog is cleared; every other field is kept.
        return currentState.copy(dialog = null)
    }
}
