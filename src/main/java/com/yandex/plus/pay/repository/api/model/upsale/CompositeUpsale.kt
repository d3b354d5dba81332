/*
 * Bundles one Offer with the display template for its upsale screen and the session and batch ids
 * it belongs to; each part is Parcelable, so the whole can be parcelled.
 */
package com.yandex.plus.pay.repository.api.model.upsale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.yandex.plus.pay.repository.api.model.offers.Offer

@Parcelize
data class CompositeUpsale(
    val offer: Offer,
    val template: Template,
    val meta: Meta,
) : Parcelable {

    /**
     * Keeps separate main image strings for mobile and TV screens.
     */
    @Parcelize
    data class Template(
        val title: String,
        val subtitle: String,
        val offerText: String,
        val additionalOfferText: String,
        val benefits: List<String>,
        val acceptButtonText: String,
        val rejectButtonText: String,
        val mainImageMobile: String,
        val mainImageTv: String,
    ) : Parcelable

    @Parcelize
    data class Meta(
        val sessionId: String,
        val offersBatchId: String,
    ) : Parcelable
}
