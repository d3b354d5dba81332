/*
 * Reducer that turns Samsung Pay off by copying the nested Samsung Pay state with isEnabled set to
 * false; its other fields are kept.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal object SamsungPayDisabledReducer : (CardDetailsState) -> CardDetailsState {
    override fun invoke(state: CardDetailsState): CardDetailsState {
        return state.copy(
            samsungPayState = state.samsungPayState.copy(isEnabled = false)
        )
    }
}
