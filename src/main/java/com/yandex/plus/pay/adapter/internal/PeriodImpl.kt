/*
 * Presents a product-offer period from the pay API model through the adapter's period interface.
 * It passes number straight through and maps the unit with toPeriodType on every access.
 * Parcelling stores only the wrapped period, which the companion's CREATOR reads back.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayOffers
import kotlinx.serialization.Serializable

@Serializable
internal data class PeriodImpl(
    private val actualPeriod: PlusPayOffers.PlusPayOffer.Period
) : PlusPaySdkAdapter.ProductOffer.Period,
    Parcelable {

    override val number: Int get() = actualPeriod.number

    override val type: PlusPaySdkAdapter.ProductOffer.Period.PeriodUnit get() = actualPeriod.type.toPeriodType()

    /** Parcelable implementation */

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(actualPeriod, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodImpl> = object : Parcelable.Creator<PeriodImpl> {
            override fun createFromParcel(parcel: Parcel): PeriodImpl {
                // The class-loader overload of readParcelable is deprecated on newer Android APIs,
                // hence the suppression; a missing value fails on !!.
                @Suppress("DEPRECATION")
                return PeriodImpl(actualPeriod = parcel.readParcelable(PeriodImpl::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<PeriodImpl?> = arrayOfNulls(size)
        }
    }
}
