/*
 * Suspend action that takes a coroutine scope it does not use and asks the view model's promo
 * interactor to refresh the status of one promo id.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import kotlinx.coroutines.CoroutineScope

internal class PromoStatusCoroutine(
    private val viewModel: CardDetailsViewModel,
    private val promoId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.promoInteractor.refreshPromoStatus(promoId)
    }
}
