/*
 * Reducer that ignores the current state and always returns the state it was built with, replacing
 * the screen state as a whole.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal class ConstantStateReducer(
    private val newState: CardDetailsState
) : (CardDetailsState) -> CardDetailsState {

    override fun invoke(currentState: CardDetailsState): CardDetailsState {
        return newState
    }
}
