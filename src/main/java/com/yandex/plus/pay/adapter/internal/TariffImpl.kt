/*
 * Adapts a composite-offer tariff to the adapter's Tariff interface. It reads the id and texts
 * straight from the wrapped tariff and converts the vendor on every read. Only the wrapped tariff
 * goes into a Parcel. CREATOR reads it back with this class's loader and wraps it again. Because
 * equals and hashCode compare that tariff alone, a wrapper rebuilt from a Parcel equals the one
 * that wrote it whenever the tariffs compare equal.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.Serializable

@Serializable
internal class TariffImpl(
    private val actualTariff: PlusPayCompositeOffers.Offer.Tariff
) : PlusPaySdkAdapter.CompositeOffer.Tariff {

    override val id: String by actualTariff::id
    override val text: String by actualTariff::text
    override val additionalText: String? by actualTariff::additionalText
    private val commonPrice: PlusPaySdkAdapter.Price by lazy { actualTariff.commonPrice.toPrice() }
    private val plans: List<PlusPaySdkAdapter.CompositeOffer.Plan> by lazy { actualTariff.plans.map { it.toPlan() } }
    /**
     * A getter rather than a cached value, so each read runs toVendor again.
     */
    override val vendor: PlusPaySdkAdapter.CompositeOffer.Vendor
        get() = actualTariff.vendor.toVendor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(actualTariff, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TariffImpl) return false
        return actualTariff == other.actualTariff
    }

    override fun hashCode(): Int = actualTariff.hashCode()
    override fun toString(): String = "TariffImpl(actualTariff=$actualTariff)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TariffImpl> {
            override fun createFromParcel(parcel: Parcel): TariffImpl {
                // Must mirror writeToParcel by reading exactly one Parcelable; a null result makes
                // the assertion throw.
                return TariffImpl(parcel.readParcelable(TariffImpl::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<TariffImpl?> = arrayOfNulls(size)
        }
    }
}
