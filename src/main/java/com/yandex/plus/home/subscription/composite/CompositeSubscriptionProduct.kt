/*
 * Wraps a single composite offer so it can be passed between Android components as a Parcelable
 * and also marked serializable. Equality, hash and text form all depend on the offer alone.
 */
package com.yandex.plus.home.subscription.composite

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import kotlinx.serialization.Serializable

@Serializable
class CompositeSubscriptionProduct(
    val offer: PlusPaySdkAdapter.CompositeOffer
) : Parcelable {

    /**
     * Two products are equal exactly when their offers are equal, which keeps equals consistent
     * with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is CompositeSubscriptionProduct) {
            false
        } else if (offer != other.offer) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return offer.hashCode()
    }

    override fun toString(): String {
        return "CompositeSubscriptionProduct(offer=" + offer + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The offer is the only parceled state, so createFromParcel reads back exactly one
        // parcelable.
        out.writeParcelable(this.offer, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompositeSubscriptionProduct> = object : Parcelable.Creator<CompositeSubscriptionProduct> {
            override fun createFromParcel(parcel: Parcel): CompositeSubscriptionProduct {
                // The non-null assertion throws if the parcel yields null here, because the
                // constructor requires an offer.
                val offer = parcel.readParcelable<PlusPaySdkAdapter.CompositeOffer>(CompositeSubscriptionProduct::class.java.classLoader)!!
                return CompositeSubscriptionProduct(offer)
            }

            override fun newArray(size: Int): Array<CompositeSubscriptionProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
