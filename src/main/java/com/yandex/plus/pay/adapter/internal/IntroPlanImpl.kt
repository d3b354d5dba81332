/*
 * Wraps an intro plan from the composite offers model so it can be handed out as the adapter's
 * intro plan type, exposing only its price. The wrapped plan is the sole state: equality, hashing,
 * text form and parceling all go through it, and the converted price is derived from it on first
 * read.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.Serializable

@Serializable
internal class IntroPlanImpl(
    private val actualPlan: PlusPayCompositeOffers.Offer.Plan.Intro,
) : PlusPaySdkAdapter.CompositeOffer.Plan.Intro {

    /**
     * The price is converted once on first access and then cached; the cache is not parceled, so a
     * copy read back recomputes it.
     */
    private val priceLazy by lazy { SettingPayload.toPrice(actualPlan.price) }

    override val price: PlusPaySdkAdapter.Price
        get() = priceLazy

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntroPlanImpl) return false

        if (actualPlan != other.actualPlan) return false

        return true
    }

    override fun hashCode(): Int {
        return actualPlan.hashCode()
    }

    override fun toString(): String {
        return "IntroPlanImpl(actualPlan=$actualPlan)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(actualPlan, flags)
    }

    companion object CREATOR : Parcelable.Creator<IntroPlanImpl> {
        override fun createFromParcel(parcel: Parcel): IntroPlanImpl {
            // Reads what writeToParcel wrote; !! throws if the parcel held null.
            val actualPlan = parcel.readParcelable<PlusPayCompositeOffers.Offer.Plan.Intro>(
                IntroPlanImpl::class.java.classLoader
            )!!
            return IntroPlanImpl(actualPlan)
        }

        override fun newArray(size: Int): Array<IntroPlanImpl?> {
            return arrayOfNulls(size)
        }
    }
}
