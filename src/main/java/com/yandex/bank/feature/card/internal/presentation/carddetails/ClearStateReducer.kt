/*
 * Stateless reducer that clears any dialog by copying the state with dialog set to null, keeping
 * every other field.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal object ClearStateReducer : (CardDetailsState) -> CardDetailsState {
    override fun invoke(currentState: CardDetailsState): CardDetailsState {
        return currentState.copy(dialog = null)
    }
}
