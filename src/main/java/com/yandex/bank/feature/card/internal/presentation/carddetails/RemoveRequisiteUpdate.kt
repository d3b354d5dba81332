/*
 * Drops the requisites entry for key and clears requisiteAction; removing a key that is absent
 * changes only requisiteAction.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal class RemoveRequisiteUpdate(private val key: String) : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        requisites = updateState.requisites - key,
        requisiteAction = null
    )
}
