/*
 * Copies the card details state with isLoading set to false; all other fields stay as they were.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal object ClearStateUpdate : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        isLoading = false,
    )
}
