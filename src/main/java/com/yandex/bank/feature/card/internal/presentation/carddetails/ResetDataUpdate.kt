package com.yandex.bank.feature.card.internal.presentation.carddetails

import cardstate.CardDetailsState
import uidata.UiData

/**
 * Same result as SetEmptyDataUpdate; reload applies it when no items come back.
 */
internal object ResetDataUpdate : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        uiData = UiData.UiDataEmpty()
    )
}
