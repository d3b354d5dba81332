/*
 * Wraps a PlusPayLegalInfo.Item.Link as the adapter's LegalInfo link item. Parceling writes only
 * the wrapped link, and CREATOR reads it back with this class's class loader to rebuild the
 * wrapper.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayLegalInfo
import kotlinx.serialization.Serializable

@Serializable
internal data class LegalInfoItemLinkImpl(
    val actualItem: PlusPayLegalInfo.Item.Link
) : PlusPaySdkAdapter.CompositeOffer.LegalInfo.Item.Link, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads exactly this one nested parcelable, so both sides must change
        // together.
        out.writeParcelable(actualItem, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegalInfoItemLinkImpl> {
            override fun createFromParcel(parcel: Parcel): LegalInfoItemLinkImpl {
                // Throws NullPointerException when the parcel yields null.
                val legalInfo = parcel.readParcelable<PlusPayLegalInfo.Item.Link>(LegalInfoItemLinkImpl::class.java.classLoader)!!
                return LegalInfoItemLinkImpl(legalInfo)
            }

            override fun newArray(size: Int): Array<LegalInfoItemLinkImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
