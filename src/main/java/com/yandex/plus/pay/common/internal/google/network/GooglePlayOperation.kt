/*
 * Records Google Play billing calls and their outcomes as values that are both
 * kotlinx-serializable and Android-parcelable, so each can be stored or passed between components.
 * Operation variants implement PlusPayOperation through the sealed interface, each carrying the
 * request inputs alongside a BillingResult. Product, subscription-offer and pricing-phase types
 * form a nested tree used by the product-detail and billing-flow variants.
 */
package com.yandex.plus.pay.common.internal.google.network

import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.pay.api.google.model.GoogleBillingConfig
import com.yandex.plus.pay.api.google.model.PurchaseData
import com.yandex.plus.pay.api.model.PlusPayInAppProductType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Being sealed, a when over these variants is exhaustive; nested detail types implement only
 * Parcelable and are not operations themselves.
 */
sealed interface GooglePlayOperation : PlusPayOperation {
    @Serializable
    @Parcelize
    data object ConnectionSuccess : GooglePlayOperation, Parcelable

    @Serializable
    @Parcelize
    data class ConnectionError(val result: BillingResult) : GooglePlayOperation, Parcelable

    /**
     * products holds the requested ids, while productDetailsList is nullable, so a missing list
     * stays distinguishable from an empty one.
     */
    @Serializable
    @Parcelize
    data class QueryProductDetails(
        val products: List<String>,
        val productType: PlusPayInAppProductType,
        val result: BillingResult,
        val productDetailsList: List<ProductDetails>?,
    ) : GooglePlayOperation, Parcelable

    /**
     * Either subscriptionDetailsList or oneTimePurchaseDetails may be null, depending on the
     * product kind.
     */
    @Serializable
    @Parcelize
    data class ProductDetails(
        val description: String,
        val name: String,
        val productId: String,
        val productType: String,
        val title: String,
        val subscriptionDetailsList: List<SubscriptionDetails>?,
        val oneTimePurchaseDetails: OneTimePurchaseDetails?,
    ) : Parcelable

    @Serializable
    @Parcelize
    data class SubscriptionDetails(
        val pricingPhases: List<PricingPhase>,
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val offerTags: List<String>,
    ) : Parcelable

    /**
     * priceAmountMicros is in millionths of the currency unit, e.g. 1990000 in priceCurrencyCode
     * means 1.99.
     */
    @Serializable
    @Parcelize
    data class PricingPhase(
        val billingCycleCount: Int,
        val recurrenceMode: Int,
        val priceAmountMicros: Long,
        val billingPeriod: String,
        val formattedPrice: String,
        val priceCurrencyCode: String,
    ) : Parcelable

    @Serializable
    @Parcelize
    data class OneTimePurchaseDetails(
        val priceAmountMicros: Long,
        val formattedPrice: String,
        val priceCurrencyCode: String,
    ) : Parcelable

    @Serializable
    @Parcelize
    data class LaunchBillingFlow(
        val productDetails: ProductDetails,
        val result: BillingResult,
    ) : GooglePlayOperation, Parcelable

    @Serializable
    @Parcelize
    data class AcknowledgePurchase(
        val products: List<String>,
        val purchaseToken: String,
        val result: BillingResult,
    ) : GooglePlayOperation, Parcelable

    /**
     * Same shape as AcknowledgePurchase; only the variant type tells the two apart.
     */
    @Serializable
    @Parcelize
    data class ConsumePurchase(
        val products: List<String>,
        val purchaseToken: String,
        val result: BillingResult,
    ) : GooglePlayOperation, Parcelable

    @Serializable
    @Parcelize
    data class QueryPurchasesAsync(
        val productType: PlusPayInAppProductType,
        val result: BillingResult,
        val purchases: List<PurchaseData>,
    ) : GooglePlayOperation, Parcelable

    @Serializable
    @Parcelize
    data class GetBillingConfig(
        val config: GoogleBillingConfig?,
        val result: BillingResult,
    ) : GooglePlayOperation, Parcelable

    /**
     * Shared by every operation variant that reports a result.
     */
    @Serializable
    @Parcelize
    data class BillingResult(
        val responseCode: Int,
        val debugMessage: String,
    ) : Parcelable
}
