/*
 * Reducer that adds one card id to the Samsung Pay cardIds collection, copying both the screen
 * state and its nested Samsung Pay state.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal class SamsungPayCardIdReducer(
    private val cardId: String
) : (CardDetailsState) -> CardDetailsState {
    override fun invoke(state: CardDetailsState): CardDetailsState {
        return state.copy(
            samsungPayState = state.samsungPayState.copy(
                cardIds = state.samsungPayState.cardIds + cardId
            )
        )
    }
}
