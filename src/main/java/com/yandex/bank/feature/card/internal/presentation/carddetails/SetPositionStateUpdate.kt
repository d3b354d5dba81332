/*
 * Unlike ResetPositionStateUpdate, which keeps the old index, this takes the index from the caller
 * and clears isLoading in the same copy, so both changes arrive in a single new state.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState
import com.yandex.bank.feature.card.internal.presentation.carddetails.ErrorState

/**
 * Resets the loading flag.
 * Sets the provided [position] with a cleared flag.
 */
internal class SetPositionStateUpdate(private val position: Int) : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        isLoading = false,
        position = ErrorState(
            index = position,
            isError = false,
        ),
    )
}
