/*
 * Wraps a pay-model operator logo behind the adapter's logo interface and makes it parcelable by
 * writing and reading back only that wrapped logo.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.Serializable

@Serializable
internal data class OperatorInfoLogoImpl(
    val actualLogo: PlusPayCompositeOffers.Offer.Tariff.OperatorInfo.OperatorInfoLogo,
) : PlusPaySdkAdapter.CompositeOffer.Tariff.OperatorInfo.Logo, Parcelable {

    /**
     * Zero means no file descriptors are flagged for this object.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(actualLogo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperatorInfoLogoImpl> = object : Parcelable.Creator<OperatorInfoLogoImpl> {
            // Reads back the single parcelable that writeToParcel wrote; the !! throws
            // NullPointerException if the parcel holds null in that place.
            override fun createFromParcel(parcel: Parcel): OperatorInfoLogoImpl =
                OperatorInfoLogoImpl(
                    actualLogo = parcel.readParcelable(OperatorInfoLogoImpl::class.java.classLoader)!!,
                )

            override fun newArray(size: Int): Array<OperatorInfoLogoImpl?> = arrayOfNulls(size)
        }
    }
}
