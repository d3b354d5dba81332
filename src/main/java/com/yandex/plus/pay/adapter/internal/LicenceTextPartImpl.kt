/*
 * Wraps an offer's PlusPayOffers.PlusPayOffer.LicenceTextPart as the adapter's
 * ProductOffer.LicenceTextPart. Parceling writes just the wrapped part, and CREATOR reads it back
 * to rebuild the wrapper.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayOffers
import kotlinx.serialization.Serializable

@Serializable
internal data class LicenceTextPartImpl(
    val actualTextPart: PlusPayOffers.PlusPayOffer.LicenceTextPart
) : PlusPaySdkAdapter.ProductOffer.LicenceTextPart, Parcelable {

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(actualTextPart, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LicenceTextPartImpl> {
            override fun createFromParcel(parcel: Parcel): LicenceTextPartImpl {
                // The class loader of this class resolves the nested type; the non-null assertion
                // throws if the parcel yields null.
                val licenceTextPart = parcel.readParcelable<PlusPayOffers.PlusPayOffer.LicenceTextPart>(LicenceTextPartImpl::class.java.classLoader)!!
                return LicenceTextPartImpl(licenceTextPart)
            }

            override fun newArray(size: Int): Array<LicenceTextPartImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
