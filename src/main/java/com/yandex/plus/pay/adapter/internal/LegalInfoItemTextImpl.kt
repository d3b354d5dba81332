/*
 * Wraps a PlusPayLegalInfo.Item.Text as the adapter's LegalInfo text item. Parceling writes only
 * the wrapped text, and CREATOR reads it back with this class's class loader to rebuild the
 * wrapper.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayLegalInfo
import kotlinx.serialization.Serializable

@Serializable
internal data class LegalInfoItemTextImpl(
    val actualItem: PlusPayLegalInfo.Item.Text
) : PlusPaySdkAdapter.CompositeOffer.LegalInfo.Item.Text, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads exactly this one nested parcelable, so both sides must change
        // together.
        out.writeParcelable(actualItem, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegalInfoItemTextImpl> {
            override fun createFromParcel(parcel: Parcel): LegalInfoItemTextImpl {
                // Throws NullPointerException when the parcel yields null.
                val legalInfo = parcel.readParcelable<PlusPayLegalInfo.Item.Text>(LegalInfoItemTextImpl::class.java.classLoader)!!
                return LegalInfoItemTextImpl(legalInfo)
            }

            override fun newArray(size: Int): Array<LegalInfoItemTextImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
