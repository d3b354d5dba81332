/*
 * Returns the list of promo items held by a PromoItems entry; it can follow ExtractLoadedState,
 * which narrows a general CardItem to that type.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardItem
import com.yandex.bank.feature.card.internal.presentation.carddetails.PromoItem

internal object ExtractPromoItems : (CardItem.PromoItems) -> List<PromoItem> {
    override fun invoke(promoItems: CardItem.PromoItems): List<PromoItem> {
        return promoItems.items
    }
}
