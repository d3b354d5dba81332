/*
 * Reducer that sets the nested Samsung Pay isEnabled flag to false and keeps all other Samsung Pay
 * fields, the same change SamsungPayDisabledReducer makes.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal object SamsungPayResetReducer : (CardDetailsState) -> CardDetailsState {
    override fun invoke(state: CardDetailsState): CardDetailsState {
        return state.copy(
            samsungPayState = state.samsungPayState.copy(isEnabled = false)
        )
    }
}
