/*
 * Builds a product's trial offer from its trial period's type and count, priced with the trial
 * price. It returns null unless both the period and the price are present.
 */
package com.yandex.plus.home.feature.webviews.internal.purchase.subscription.product

class SubscriptionProductTrialOffer(
    private val subscriptionProduct: SubscriptionProduct,
) : () -> SubscriptionProduct.SubscriptionProductOffer? {
    override fun invoke(): SubscriptionProduct.SubscriptionProductOffer? {
        // Both values are required: a trial period with no trial price, or a trial price with no
        // period, gives null.
        return if (subscriptionProduct.offer().trialPeriod() != null && subscriptionProduct.pricing().trialPrice() != null) {
            SubscriptionProduct.SubscriptionProductOffer(
                type = SubscriptionProduct.mapToScenario(subscriptionProduct.offer().trialPeriod()!!.type),
                count = subscriptionProduct.offer().trialPeriod()!!.number,
                price = SubscriptionProduct.mapToScenarioPrice(subscriptionProduct.pricing().trialPrice()!!)
            )
        } else {
            null
        }
    }
}
