/*
 * Wraps pay-model operator styles behind the adapter's styles interface and converts the light and
 * dark logos lazily and independently, each only if it is present. Parcelling writes and reads
 * back just the wrapped styles, so the converted logos are not carried and are rebuilt on first
 * access after unparcelling.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.Serializable

@Serializable
internal data class OperatorInfoStylesImpl(
    val actualStyles: PlusPayCompositeOffers.Offer.Tariff.OperatorInfo.OperatorInfoStyles,
) : PlusPaySdkAdapter.CompositeOffer.Tariff.OperatorInfo.Styles, Parcelable {

    /**
     * Null when the wrapped styles have no logo; otherwise the logo is converted on first read and
     * that result is reused afterwards.
     */
    override val logo: PlusPaySdkAdapter.CompositeOffer.Tariff.OperatorInfo.Logo? by lazy {
        actualStyles.logo?.toLogo()
    }
    override val darkLogo: PlusPaySdkAdapter.CompositeOffer.Tariff.OperatorInfo.Logo? by lazy {
        actualStyles.darkLogo?.toLogo()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(actualStyles, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperatorInfoStylesImpl> = object : Parcelable.Creator<OperatorInfoStylesImpl> {
            override fun createFromParcel(parcel: Parcel): OperatorInfoStylesImpl {
                return OperatorInfoStylesImpl(
                    actualStyles = parcel.readParcelable(OperatorInfoStylesImpl::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<OperatorInfoStylesImpl?> = arrayOfNulls(size)
        }
    }
}
