/*
 * Fetches card details from the model's repository, maps the response and turns the outcome into
 * state updates; every unqualified name resolves on the model. Non-empty lists take the success
 * branch, empty ones post to emptyStateLiveData and empty the UI data, and failures are logged and
 * stored as UiDataError.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.core.utils.Logger
import com.yandex.bank.feature.card.internal.presentation.carddetails.CardItem

internal suspend fun reloadCoroutine(model: CardDetailsViewModel) {
    with(model) {
        val responseList = repository.getCardDetails()
        val mappedResponse = responseMapper.map(responseList)
        mappedResponse.onSuccess { items ->
            if (items.isNotEmpty()) {
                setCards(items)
                // The index is taken over the whole items list, non-details items included; for
                // [Details(a), Other, Details(b)] with selectedCardId b it is 2, and no match
                // gives null.
                val selectedIndex = items.indexOfFirst { it is CardItem.CardItemDetails && it.details.id == selectedCardId }.let {
                    if (it == -1) null else it
                }
                updatePendingRequest(null)
                val initialIndex = params.initialPosition?.let { position ->
                    findPosition(position, items)
                }
                val cardItems = items.filterIsInstance<CardItem.CardItemDetails>()
                val requisitesMap = cardItems.map {
                    it.details.id
                }.associateWith { requisiteFormatter.isAvailable(it) }
                updateState(
                    ReloadSuccessUpdate(items, selectedIndex, initialIndex, model, requisitesMap)
                )
                loadRequisites()
            } else {
                emptyStateLiveData.postValue(scopeRouter.value)
                updateState(ResetDataUpdate)
            }
        }.onFailure {
            Logger.error("Exception during reload() in CardDetailsViewModel", it)
            updateState(
                ReloadErrorUpdate(it)
            )
        }
    }
}
