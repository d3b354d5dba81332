/*
 * Reducer that marks one promo as selected by putting its id, mapped to true, into selectedPromos
 * on a copied state; PromoDeselectionUpdater undoes this.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.PromoSelection
import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal class PromoSelectionUpdater(
    private val selection: PromoSelection
) : (CardDetailsState) -> CardDetailsState {
    override fun invoke(currentState: CardDetailsState): CardDetailsState {
        // Adding a pair to a map overwrites any entry with the same key, so selecting a promo
        // again still leaves a single entry set to true.
        return currentState.copy(
            selectedPromos = currentState.selectedPromos + (selection.id to true)
        )
    }
}
