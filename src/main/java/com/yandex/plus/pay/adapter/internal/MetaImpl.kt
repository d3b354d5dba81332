/*
 * Wraps an offer meta from the pay API model behind the adapter's meta interface. It exposes the
 * session id and moves across Android parcels by writing only the wrapped meta, then reading it
 * back into a new wrapper.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.Serializable

@Serializable
internal data class MetaImpl(
    private val actualMeta: PlusPayCompositeOffers.Offer.Meta
) : PlusPaySdkAdapter.CompositeOffer.Meta,
    Parcelable {

    override val sessionId: String get() = actualMeta.sessionId

    /** Parcelable implementation */

    override fun describeContents(): Int = 0

    /**
     * Only the wrapped meta is written, so createFromParcel must read exactly one parcelable to
     * stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(actualMeta, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaImpl> = object : Parcelable.Creator<MetaImpl> {
            override fun createFromParcel(parcel: Parcel): MetaImpl {
                @Suppress("DEPRECATION")
                return MetaImpl(actualMeta = parcel.readParcelable(MetaImpl::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<MetaImpl?> = arrayOfNulls(size)
        }
    }
}
