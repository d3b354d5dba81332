/*
 * Sets uiData to a fresh UiDataEmpty, keeping position, cardDetails and other fields;
 * reloadCoroutine applies it when the card list is empty.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState
import com.yandex.bank.feature.card.internal.presentation.carddetails.UiData

internal object ResetDataUpdate : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        uiData = UiData.UiDataEmpty()
    )
}
