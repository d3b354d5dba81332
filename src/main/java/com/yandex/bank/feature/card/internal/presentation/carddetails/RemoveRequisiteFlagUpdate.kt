/*
 * Drops the entry for key from the requisites map; requisiteAction and other fields stay, and a
 * missing key leaves the map unchanged.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal class RemoveRequisiteFlagUpdate(private val key: String) : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        requisites = updateState.requisites - key
    )
}
