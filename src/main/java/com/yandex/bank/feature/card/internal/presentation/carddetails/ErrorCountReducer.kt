/*
 * Reducer that ends loading and records an error: it clears isLoading and stores a new ErrorState
 * built from the given count, which may be null, together with false.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState
import com.yandex.bank.feature.card.internal.presentation.carddetails.ErrorState

internal class ErrorCountReducer(
    private val errorCount: Int?
) : (CardDetailsState) -> CardDetailsState {

    override fun invoke(state: CardDetailsState): CardDetailsState {
        return state.copy(isLoading = false, error = ErrorState(errorCount, false))
    }
}
