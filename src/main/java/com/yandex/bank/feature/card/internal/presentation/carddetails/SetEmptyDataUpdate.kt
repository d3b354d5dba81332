/*
 * Sets uiData to a new UiDataEmpty and leaves every other field as is; the result matches what
 * ResetDataUpdate produces.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState
import com.yandex.bank.feature.card.internal.presentation.carddetails.UiData

internal object SetEmptyDataUpdate : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        uiData = UiData.UiDataEmpty()
    )
}
