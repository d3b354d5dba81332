/*
 * Reducer that unselects one promo by removing its id from the selectedPromos map of a copied
 * state.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.PromoSelection
import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal class PromoDeselectionUpdater(
    private val selection: PromoSelection
) : (CardDetailsState) -> CardDetailsState {

    override fun invoke(currentState: CardDetailsState): CardDetailsState {
        // Removing an id that is not in the map leaves the map as it was, so deselecting the same
        // promo twice has no further effect.
        return currentState.copy(
            selectedPromos = currentState.selectedPromos - selection.id
        )
    }
}
