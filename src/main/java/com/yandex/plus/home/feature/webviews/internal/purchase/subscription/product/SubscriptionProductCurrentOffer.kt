/*
 * Builds the offer for a product's regular period from the common period's type and count, priced
 * with the common price. When the product has no common period, it falls back to an offer built
 * from that price alone.
 */
package com.yandex.plus.home.feature.webviews.internal.purchase.subscription.product

import com.yandex.plus.home.subscription.product.SubscriptionProduct

class SubscriptionProductCurrentOffer(
    private val subscriptionProduct: SubscriptionProduct,
) : () -> SubscriptionProduct.SubscriptionProductOffer {
    override fun invoke(): SubscriptionProduct.SubscriptionProductOffer {
        // Both branches map the common price through mapToScenarioPrice, so only whether
        // commonPeriod exists decides which form of offer is returned.
        return subscriptionProduct.offer().commonPeriod()
            ?.let {
                SubscriptionProduct.SubscriptionProductOffer(
                    type = SubscriptionProduct.mapToScenario(it.type),
                    count = it.number,
                    price = SubscriptionProduct.mapToScenarioPrice(subscriptionProduct.pricing().commonPrice())
                )
            }
            ?: SubscriptionProduct.SubscriptionProductOffer.fromPrice(
                SubscriptionProduct.mapToScenarioPrice(subscriptionProduct.pricing().commonPrice())
            )
    }
}
