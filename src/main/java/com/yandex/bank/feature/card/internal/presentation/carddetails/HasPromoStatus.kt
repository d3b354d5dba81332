/*
 * Predicate that is true for a promo item whose status is set and false when its status is null.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.PromoItem

internal object HasPromoStatus : (PromoItem) -> Boolean {
    override fun invoke(promo: PromoItem): Boolean {
        return promo.status != null
    }
}
