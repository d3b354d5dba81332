/*
 * Adapts a PlusPayLegalInfo to the adapter's CompositeOffer.LegalInfo interface. It parcels itself
 * by writing the wrapped object as a single nested parcelable, and CREATOR reads that object back
 * to rebuild the wrapper.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayLegalInfo
import kotlinx.serialization.Serializable

@Serializable
internal data class LegalInfoImpl(val actualLegalInfo: PlusPayLegalInfo) : PlusPaySdkAdapter.CompositeOffer.LegalInfo, Parcelable {

    /**
     * Mapped through LegalInfoMapper on first access, then the same list is reused by this
     * instance.
     */
    override val items: List<PlusPaySdkAdapter.CompositeOffer.LegalInfo.Item> by lazy {
        actualLegalInfo.items.map(LegalInfoMapper::map)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(actualLegalInfo, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegalInfoImpl> {
            override fun createFromParcel(parcel: Parcel): LegalInfoImpl {
                // The non-null assertion throws NullPointerException if the parcel yields null
                // instead of a PlusPayLegalInfo.
                val legalInfo = parcel.readParcelable<PlusPayLegalInfo>(LegalInfoImpl::class.java.classLoader)!!
                return LegalInfoImpl(legalInfo)
            }

            override fun newArray(size: Int): Array<LegalInfoImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
