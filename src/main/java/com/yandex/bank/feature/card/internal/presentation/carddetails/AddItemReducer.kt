/*
 * Reducer that returns a copy of the card-details state with the key and value pair added to its
 * counters; every other field carries over unchanged.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal class AddItemReducer(
    private val key: String,
    private val value: Int
) : (CardDetailsState) -> CardDetailsState {
    override fun invoke(state: CardDetailsState): CardDetailsState {
        return state.copy(counters = state.counters + (key to value))
    }
}
