/*
 * Wraps a PlusPayOffer so it can be handed out as the adapter's ProductOffer, converting the
 * offer's period durations, purchase options and licence text parts into adapter types. Each
 * conversion is lazy, so it runs on first read and is then reused by that instance, while the
 * family flag is read straight from the wrapped offer.
 */
package com.yandex.plus.pay.adapter.internal

import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter.ProductOffer
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter.ProductOffer.LicenceTextPart
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter.ProductOffer.Period
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter.ProductOffer.PurchaseOption
import com.yandex.plus.pay.api.model.PlusPayOffers.PlusPayOffer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class ProductOfferImpl(
    val actualOffer: PlusPayOffer
) : ProductOffer {

    /**
     * A missing duration stays null instead of becoming a period; this value is reachable only
     * through commonPeriod().
     */
    private val commonPeriod: Period? by lazy { actualOffer.commonPeriodDuration?.toPeriod() }
    override val purchaseOptions: List<PurchaseOption> by lazy { actualOffer.purchaseOptions.map { it.toPurchaseOption() } }
    private val licenceTextParts: List<LicenceTextPart> by lazy { actualOffer.licenceTextParts.map { it.toLicenceTextPart() } }
    override val trialPeriod: Period? by lazy { actualOffer.trialPeriodDuration?.toPeriod() }
    override val introPeriod: Period? by lazy { actualOffer.introPeriodDuration?.toPeriod() }
    override val familySubscription: Boolean
        get() = actualOffer.familySubscription

    /**
     * The function and the property return the same cached period object.
     */
    override fun introPeriod(): Period? = introPeriod

    override fun commonPeriod(): Period? = commonPeriod

    override fun trialPeriod(): Period? = trialPeriod
}
