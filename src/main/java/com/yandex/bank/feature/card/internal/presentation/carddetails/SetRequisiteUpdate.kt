/*
 * Puts a fresh UiDataEmpty under key in requisites, overwriting any entry already there, while
 * requisiteAction and other fields stay as they are.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState
import com.yandex.bank.feature.card.internal.presentation.carddetails.UiData

internal class SetRequisiteUpdate(private val key: String) : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        requisites = updateState.requisites + (key to UiData.UiDataEmpty())
    )
}
