// Stand-in: the Plus Home SDK's older package name of com.yandex.plus.core.data.subscription.SubscriptionConfiguration
// (one class, two names).
package com.yandex.plus.home.repository.api.model.webconfig

typealias SubscriptionConfiguration = com.yandex.plus.core.data.subscription.SubscriptionConfiguration
