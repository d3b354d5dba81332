package com.yandex.bank.feature.card.internal.presentation.carddetails

import cardstate.CardDetailsState
import uidata.UiData

/**
 * Replaces uiData with a new empty value; position and requisites are kept.
 */
internal object SetEmptyDataUpdate : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        uiData = UiData.UiDataEmpty()
    )
}
