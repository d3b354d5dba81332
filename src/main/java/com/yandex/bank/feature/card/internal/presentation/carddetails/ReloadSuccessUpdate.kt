/*
 * Builds the state after a successful non-empty reload: items become UiDataLoaded, pendingRequest
 * is cleared, cardDetails is rebuilt by the model from the current expandedFields and
 * errorMessage, and samsungPayState gets the new requisite availability map.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState
import com.yandex.bank.feature.card.internal.presentation.carddetails.ErrorState
import com.yandex.bank.feature.card.internal.presentation.carddetails.UiData
import com.yandex.bank.feature.card.internal.presentation.carddetails.CardItem

internal class ReloadSuccessUpdate(
    private val items: List<CardItem>,
    private val selectedIndex: Int?,
    private val initialIndex: Int?,
    private val model: CardDetailsViewModel,
    private val requisitesMap: Map<String, Boolean>,
) : (CardDetailsState) -> CardDetailsState {
    override fun invoke(updateState: CardDetailsState): CardDetailsState {
        return updateState.copy(
            uiData = UiData.UiDataLoaded(items),
            position = run {
                // First match wins: the selected card, then the initial position, both flagged
                // true; an old index is kept while below items.size, else ErrorState(0, false),
                // e.g. old index 3 with 3 items.
                when {
                    selectedIndex != null -> ErrorState(selectedIndex, true)
                    initialIndex != null -> ErrorState(initialIndex, true)
                    items.size > updateState.position.index -> updateState.position
                    else -> ErrorState(0, false)
                }
            },
            pendingRequest = null,
            cardDetails = model.buildCardDetails(updateState.expandedFields, updateState.errorMessage, items),
            samsungPayState = updateState.samsungPayState.copy(
                requisiteAvailability = requisitesMap
            )
        )
    }
}
