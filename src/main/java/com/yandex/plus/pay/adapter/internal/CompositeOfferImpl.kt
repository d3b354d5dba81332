/*
 * Adapts a PlusPayCompositeOffers offer to the adapter's CompositeOffer interface. Each part is
 * converted by a to-conversion extension the first time it is requested, and the result is cached
 * in a lazy property. Only the raw offer is stored, serialized and parceled, so the converted
 * views are rebuilt lazily after a parcel round trip. Equality and hashing use the raw offer
 * alone.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CompositeOfferImpl(
    @SerialName("actualOffer") private val offer: PlusPayCompositeOffers.Offer
) : PlusPaySdkAdapter.CompositeOffer {

    /**
     * Kotlin's default lazy is synchronized, so each converted value is computed once and then
     * shared across threads. A null tariffOffer yields a null tariff.
     */
    private val tariff: PlusPaySdkAdapter.CompositeOffer.Tariff? by lazy {
        offer.tariffOffer?.toTariff()
    }

    private val optionOffersLazy: List<PlusPaySdkAdapter.CompositeOffer.Option> by lazy {
        // The mapping is one to one, so an empty optionOffers list gives an empty list.
        offer.optionOffers.map { it.toOption() }
    }

    override val invoices: List<PlusPaySdkAdapter.CompositeOffer.Invoice> by lazy {
        offer.invoices.map { it.toInvoice() }
    }

    private val assets: PlusPaySdkAdapter.CompositeOffer.Assets? by lazy {
        offer.assets?.toAssets()
    }

    private val legalInfo: PlusPaySdkAdapter.CompositeOffer.LegalInfo? by lazy {
        offer.legalInfo?.toLegalInfo()
    }

    private val meta: PlusPaySdkAdapter.CompositeOffer.Meta by lazy {
        offer.meta.toMeta()
    }

    /**
     * Unlike the other parts, the structure type is converted again on every call instead of being
     * cached.
     */
    override fun getStructureType(): PlusPaySdkAdapter.CompositeOffer.StructureType {
        return offer.structureType.toStructureType()
    }

    override fun getTariffOffer(): PlusPaySdkAdapter.CompositeOffer.Tariff? = tariff
    override fun getOfferMeta(): PlusPaySdkAdapter.CompositeOffer.Meta = meta
    override fun getOfferAssets(): PlusPaySdkAdapter.CompositeOffer.Assets? = assets
    override val optionOffers: List<PlusPaySdkAdapter.CompositeOffer.Option>
        get() = optionOffersLazy

    override fun hashCode(): Int = offer.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeOfferImpl) return false

        if (offer != other.offer) return false

        return true
    }

    fun getOffer(): PlusPayCompositeOffers.Offer = offer

    override fun toString(): String = "CompositeOfferImpl(actualOffer=$offer)"
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the raw offer, and none of the cached conversions go into the parcel.
        parcel.writeParcelable(offer, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompositeOfferImpl> {
            override fun createFromParcel(parcel: Parcel): CompositeOfferImpl =
                CompositeOfferImpl(parcel.readParcelable(CompositeOfferImpl::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<CompositeOfferImpl?> = arrayOfNulls(size)
        }
    }
}
