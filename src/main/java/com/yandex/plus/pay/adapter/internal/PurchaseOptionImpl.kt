/*
 * Adapts a Plus Pay purchase option to the adapter's PurchaseOption interface by holding the
 * original and reading its fields on demand. Plain fields are forwarded, prices are converted once
 * and cached, and the vendor is converted anew on each read. Parceling stores only the wrapped
 * option, and CREATOR builds a new wrapper around it. Equality and hashing also rest on that one
 * object.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayOffers
import kotlinx.serialization.Serializable

@Serializable
internal class PurchaseOptionImpl(
    val actualPurchaseOption: PlusPayOffers.PlusPayOffer.PurchaseOption
) : PlusPaySdkAdapter.ProductOffer.PurchaseOption {

    override val id: String by actualPurchaseOption::id
    override val offerText: String? by actualPurchaseOption::offerText
    override val offerSubText: String? by actualPurchaseOption::offerSubText
    /**
     * Lazy conversion runs on first access and keeps the result, so later reads reuse the same
     * converted price.
     */
    override val price: PlusPaySdkAdapter.Price by lazy { actualPurchaseOption.price.toPrice() }
    override val introPrice: PlusPaySdkAdapter.Price? by lazy { actualPurchaseOption.introPrice?.toPrice() }
    /**
     * A getter rather than a cached value, so each read runs toVendor again.
     */
    override val vendor: PlusPaySdkAdapter.ProductOffer.Vendor
        get() = actualPurchaseOption.vendor.toVendor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(actualPurchaseOption, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseOptionImpl) return false
        return actualPurchaseOption == other.actualPurchaseOption
    }

    override fun hashCode(): Int = actualPurchaseOption.hashCode()
    override fun toString(): String = "PurchaseOptionImpl(actualPurchaseOption=$actualPurchaseOption)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseOptionImpl> {
            override fun createFromParcel(parcel: Parcel): PurchaseOptionImpl {
                // Reads back the single Parcelable that writeToParcel stored. The non-null
                // assertion throws if that read returns null.
                return PurchaseOptionImpl(parcel.readParcelable(PurchaseOptionImpl::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<PurchaseOptionImpl?> = arrayOfNulls(size)
        }
    }
}
