/*
 * Copies the state with a new ErrorState built from the old index, so a position that
 * ReloadSuccessUpdate set with isError true reads false afterwards.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState
import com.yandex.bank.feature.card.internal.presentation.carddetails.ErrorState

/**
 * Keeps the current position index and clears its flag.
 */
internal object ResetPositionStateUpdate : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        position = ErrorState(
            index = updateState.position.index,
            isError = false,
        ),
    )
}
