/*
 * Adapts a composite-offer option from the pay API model to the adapter's option interface. Simple
 * fields read through on each access, vendor is converted with toVendor on every call, and price
 * and plans are converted once, lazily. Parcelling carries only the wrapped option, so derived
 * values are rebuilt after reading.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.Serializable

@Serializable
internal data class OptionImpl(
    private val actualOption: PlusPayCompositeOffers.Offer.Option
) : PlusPaySdkAdapter.CompositeOffer.Option,
    Parcelable {

    override val id: String get() = actualOption.id
    override val vendor: PlusPaySdkAdapter.CompositeOffer.Vendor get() = actualOption.vendor.toVendor()
    override val text: String get() = actualOption.text
    override val additionalText: String get() = actualOption.additionalText

    /**
     * Marked transient so serialization keeps only the wrapped option; the lazy value is built on
     * first read.
     */
    @kotlinx.serialization.Transient
    private val price by lazy {
        actualOption.commonPrice.toPrice()
    }

    @kotlinx.serialization.Transient
    private val plans: List<PlusPaySdkAdapter.CompositeOffer.Plan> by lazy {
        actualOption.plans.map { it.toPlan() }
    }

    /** Parcelable implementation */

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(actualOption, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionImpl> = object : Parcelable.Creator<OptionImpl> {
            override fun createFromParcel(parcel: Parcel): OptionImpl {
                // A null read throws here via !!, since the constructor requires a non-null
                // option.
                @Suppress("DEPRECATION")
                return OptionImpl(actualOption = parcel.readParcelable(OptionImpl::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<OptionImpl?> = arrayOfNulls(size)
        }
    }
}
