package com.yandex.plus.home.pay.product

import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.home.pay.PayError
import com.yandex.plus.home.subscription.product.SubscriptionInfo
import com.yandex.plus.home.subscription.product.SubscriptionProduct
import com.yandex.plus.home.webview.bridge.PurchaseType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

sealed interface ProductNativePayButtonOperation : PlusPayOperation {

    @Serializable
    @Parcelize
    data class ShowNativeButton(
        @Contextual val subscriptionInfo: SubscriptionInfo,
        val purchaseType: PurchaseType
    ) : ProductNativePayButtonOperation

    @Serializable
    @Parcelize
    data class ShowHostButton(
        @Contextual val subscriptionInfo: SubscriptionInfo
    ) : ProductNativePayButtonOperation

    /**
     * subscriptionInfo is nullable only here, so this error can be reported before any
     * SubscriptionInfo exists. Every other case requires one.
     */
    @Serializable
    @Parcelize
    data class NoSubscriptionConfigurationError(
        @Contextual val subscriptionInfo: SubscriptionInfo?
    ) : ProductNativePayButtonOperation

    @Serializable
    @Parcelize
    data class UnknownButtonTypeError(
        @Contextual val subscriptionInfo: SubscriptionInfo
    ) : ProductNativePayButtonOperation

    @Serializable
    @Parcelize
    data class NoActualProductError(
        @Contextual val subscriptionInfo: SubscriptionInfo,
        val purchaseType: PurchaseType
    ) : ProductNativePayButtonOperation

    /**
     * Signals a successful authorization. Carries whether auto payment can start and
     * the puid the authorization happened for.
     */
    @Serializable
    @Parcelize
    data class AuthorizationSuccess(
        val canStartAutoPayment: Boolean,
        val puid: Long
    ) : ProductNativePayButtonOperation

    /**
     * Signals a cancelled authorization. Carries whether auto payment can start.
     */
    @Serializable
    @Parcelize
    data class AuthorizationCancelled(
        val canStartAutoPayment: Boolean
    ) : ProductNativePayButtonOperation

    /**
     * Signals a failed authorization. Carries whether auto payment can start.
     */
    @Serializable
    @Parcelize
    data class AuthorizationFailed(
        val canStartAutoPayment: Boolean
    ) : ProductNativePayButtonOperation

    /**
     * Starts the native payment for [product]; [reason] says why the payment is started.
     */
    @Serializable
    @Parcelize
    data class StartNativePayment(
        val product: SubscriptionProduct,
        val reason: PaymentStartReason
    ) : ProductNativePayButtonOperation

    /** Starts an in-app payment for [product]; [reason] says why the payment is started. */
    @Serializable
    @Parcelize
    data class StartInAppPayment(
        val product: SubscriptionProduct,
        val reason: PaymentStartReason
    ) : ProductNativePayButtonOperation

    /**
     * Why a payment is being started.
     */
    enum class PaymentStartReason { AUTO, FORCE, BUTTON }

    /**
     * Pairs the purchase type that was expected with the product that did not match it.
     */
    @Serializable
    @Parcelize
    data class InvalidProductTypeError(
        val expectedPurchaseType: PurchaseType,
        val product: SubscriptionProduct
    ) : ProductNativePayButtonOperation

    @Serializable
    @Parcelize
    data class PaymentSuccess(
        val product: SubscriptionProduct,
        val purchaseType: PurchaseType
    ) : ProductNativePayButtonOperation

    @Serializable
    @Parcelize
    data class PaymentCancelled(
        val product: SubscriptionProduct,
        val purchaseType: PurchaseType
    ) : ProductNativePayButtonOperation

    /**
     * Unlike PaymentSuccess and PaymentCancelled, this case also carries the PayError.
     */
    @Serializable
    @Parcelize
    data class PaymentError(
        val product: SubscriptionProduct,
        val purchaseType: PurchaseType,
        val error: PayError
    ) : ProductNativePayButtonOperation
}
