/*
 * Maps PurchaseType onto PurchaseMethod and SubscriptionPurchaseKind onto PurchaseType. Both host
 * variants collapse into PurchaseMethod.HOST, and UNKNOWN yields no method at all.
 */
@file:JvmName("PurchaseTypeKt")

package com.yandex.plus.home.webview.bridge

import com.yandex.plus.core.data.subscription.SubscriptionConfiguration.Subscription.SubscriptionPurchaseKind
import purchase.PurchaseMethod

internal fun PurchaseType.toPurchaseMethod(): PurchaseMethod? = when (this) {
    PurchaseType.NATIVE -> PurchaseMethod.NATIVE
    PurchaseType.INAPP -> PurchaseMethod.INAPP
    PurchaseType.HOST, PurchaseType.DEPRECATED_HOST -> PurchaseMethod.HOST
    PurchaseType.WEB -> PurchaseMethod.WEB
    PurchaseType.UNKNOWN -> null
}

/**
 * Only NATIVE, INAPP and UNKNOWN can come out of this mapping.
 */
internal fun SubscriptionPurchaseKind.toPurchaseType(): PurchaseType = when (this) {
    SubscriptionPurchaseKind.NATIVE -> PurchaseType.NATIVE
    SubscriptionPurchaseKind.IN_APP -> PurchaseType.INAPP
    SubscriptionPurchaseKind.UNKNOWN -> PurchaseType.UNKNOWN
}
