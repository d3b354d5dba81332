/*
 * Narrows a CardItem to PromoItems with a safe cast and returns null for any other kind of item.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardItem

internal object ExtractLoadedState : (CardItem) -> CardItem.PromoItems? {
    override fun invoke(item: CardItem): CardItem.PromoItems? {
        return item as? CardItem.PromoItems
    }
}
