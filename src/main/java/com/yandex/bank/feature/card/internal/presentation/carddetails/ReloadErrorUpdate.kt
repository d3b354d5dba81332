/*
 * Replaces the state's uiData with UiDataError wrapping the given throwable; position, cardDetails
 * and the other fields are left as they were.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState
import com.yandex.bank.feature.card.internal.presentation.carddetails.UiData

internal class ReloadErrorUpdate(private val error: Throwable) : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState = updateState.copy(
        uiData = UiData.UiDataError(error)
    )
}
