/*
 * Builds a product's introductory offer from its intro period's type and count, or returns null
 * when the product has no intro period.
 */
package com.yandex.plus.home.feature.webviews.internal.purchase.subscription.product

import com.yandex.plus.home.subscription.product.SubscriptionProduct

class SubscriptionProductIntroOffer(
    private val subscriptionProduct: SubscriptionProduct,
) : () -> SubscriptionProduct.SubscriptionProductOffer? {
    override fun invoke(): SubscriptionProduct.SubscriptionProductOffer? {
        return subscriptionProduct.offer().introPeriod()
            ?.let {
                // The price is always null here, unlike the current and trial offers, which map a
                // price from pricing().
                SubscriptionProduct.SubscriptionProductOffer(
                    type = SubscriptionProduct.mapToScenario(it.type),
                    count = it.number,
                    price = null
                )
            }
    }
}
