/*
 * Writes the given flag into isDataChanged; FlagCollector creates one per emitted value, and
 * ResetFlagsUpdate sets it back to false.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal class SetFlagUpdate(private val flag: Boolean) : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        isDataChanged = flag
    )
}
