// Stand-in: the Plus Home web-views module's name of com.yandex.plus.home.subscription.common.SubscriptionInfoError
// (one class, two names).
package com.yandex.plus.home.feature.webviews.internalapi.subscription

typealias SubscriptionInfoError = com.yandex.plus.home.subscription.common.SubscriptionInfoError
