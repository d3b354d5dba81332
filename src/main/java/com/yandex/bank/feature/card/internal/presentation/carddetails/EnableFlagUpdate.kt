/*
 * Copies the card details state with isLoading set to true, leaving all other fields untouched.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal object EnableFlagUpdate : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        isLoading = true
    )
}
