/*
 * Records individual offer-loading steps for tracing, each as a data class implementing
 * PlusPayOperation that can be parcelled on Android and serialized with kotlinx.serialization.
 * Most steps keep their input next to their result, such as the full offer list beside the
 * filtered one.
 */
package com.yandex.plus.pay.internal.feature.offers

import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.pay.api.model.PlusPayOffers.PlusPayOffer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

internal sealed interface OffersOperation : PlusPayOperation {

    /**
     * Keeps both source lists beside the merged list, so a trace shows what was combined as well
     * as the outcome.
     */
    @Parcelize
    @Serializable
    data class MergeOffers(
        val offers: List<PlusPayOffer>,
        val inAppProductIds: List<String>,
        val mergedOffers: List<PlusPayOffer>,
        val isInAppOffersRemoved: Boolean,
    ) : OffersOperation, Parcelable

    @Parcelize
    @Serializable
    data class GetInternalOffers(
        val allOffers: List<PlusPayOffer>,
        val target: String,
        val offers: List<PlusPayOffer>,
    ) : OffersOperation, Parcelable

    @Parcelize
    @Serializable
    data class GetOffersError(
        @Contextual val error: Throwable,
    ) : OffersOperation, Parcelable

    @Parcelize
    @Serializable
    data class GetSupportedOffers(
        val allOffers: List<PlusPayOffer>,
        val supportedOffers: List<PlusPayOffer>,
    ) : OffersOperation, Parcelable

    @Parcelize
    @Serializable
    data class GetFallbackOffers(val target: String, val fallbackOffers: List<PlusPayOffer>) : OffersOperation,
        Parcelable

    /**
     * The target, product-id filter and fallback flag are recorded with the returned offers.
     */
    @Parcelize
    @Serializable
    data class GetOffers(
        val target: String,
        val filterProductIds: List<String>,
        val isFallbackTarget: Boolean,
        val offers: List<PlusPayOffer>,
    ) : OffersOperation, Parcelable

    @Parcelize
    @Serializable
    data class GetInAppOffersError(@Contextual val error: Throwable) : OffersOperation, Parcelable

    /**
     * The found offer is nullable, so a lookup that finds nothing is still recorded.
     */
    @Parcelize
    @Serializable
    data class FindOfferByOption(
        val optionId: String,
        val foundOffer: PlusPayOffer?,
    ) : OffersOperation, Parcelable
}
