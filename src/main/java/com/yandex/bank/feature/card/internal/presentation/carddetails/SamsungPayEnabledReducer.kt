/*
 * Reducer that turns Samsung Pay on by copying the nested Samsung Pay state with isEnabled set to
 * true; its other fields are kept.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal object SamsungPayEnabledReducer : (CardDetailsState) -> CardDetailsState {
    override fun invoke(state: CardDetailsState): CardDetailsState {
        return state.copy(
            samsungPayState = state.samsungPayState.copy(isEnabled = true)
        )
    }
}
