/*
 * Wraps a pay-model operator info behind the adapter's tariff operator info interface and converts
 * its styles only when they are asked for. Writing to and reading from a Parcel moves only the
 * wrapped object, so the adapter view is rebuilt from it after unparcelling.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.Serializable

@Serializable
internal data class OperatorInfoImpl(
    val actualOperatorInfo: PlusPayCompositeOffers.Offer.Tariff.OperatorInfo,
) : PlusPaySdkAdapter.CompositeOffer.Tariff.OperatorInfo, Parcelable {

    /**
     * The styles are converted once, on first access, and then cached. They are not part of equals
     * or the parcel, so an unparcelled copy converts them again.
     */
    override val styles: PlusPaySdkAdapter.CompositeOffer.Tariff.OperatorInfo.Styles by lazy {
        actualOperatorInfo.styles.toStyles()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(actualOperatorInfo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperatorInfoImpl> = object : Parcelable.Creator<OperatorInfoImpl> {
            override fun createFromParcel(parcel: Parcel): OperatorInfoImpl =
                OperatorInfoImpl(
                    actualOperatorInfo = parcel.readParcelable(OperatorInfoImpl::class.java.classLoader)!!,
                )

            override fun newArray(size: Int): Array<OperatorInfoImpl?> = arrayOfNulls(size)
        }
    }
}
