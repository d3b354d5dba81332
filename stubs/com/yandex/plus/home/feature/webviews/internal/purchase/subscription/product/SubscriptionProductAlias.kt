// Stand-in: the Plus Home web-views module's name of com.yandex.plus.home.subscription.product.SubscriptionProduct
// (one class, two names).
package com.yandex.plus.home.feature.webviews.internal.purchase.subscription.product

typealias SubscriptionProduct = com.yandex.plus.home.subscription.product.SubscriptionProduct
