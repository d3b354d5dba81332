/*
 * Copies the card details state with isLoading2 set to true; isLoading and every other field stay
 * unchanged.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal object EnableSecondFlagUpdate : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        isLoading2 = true
    )
}
