/*
 * Wraps a PlusPayCompositeOffers asset model as the adapter's Assets type and reads both button
 * texts straight from it. Equality, hashing, text form and parceling all defer to the one wrapped
 * value.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization stores the wrapped assets under the key actualAssets.
 */
@Serializable
internal class AssetsImpl(
    @SerialName("actualAssets") val assets: PlusPayCompositeOffers.Offer.Assets
) : PlusPaySdkAdapter.CompositeOffer.Assets {

    override val buttonText: String?
        get() = assets.buttonText

    override val buttonTextWithDetails: String?
        get() = assets.buttonTextWithDetails

    override fun hashCode(): Int = assets.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetsImpl) return false

        if (assets != other.assets) return false

        return true
    }

    override fun toString(): String = "AssetsImpl(actualAssets=$assets)"
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only the wrapped assets, which createFromParcel reads back as a single
        // Parcelable.
        parcel.writeParcelable(assets, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetsImpl> {
            override fun createFromParcel(parcel: Parcel): AssetsImpl =
                AssetsImpl(parcel.readParcelable(AssetsImpl::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<AssetsImpl?> = arrayOfNulls(size)
        }
    }
}
