/*
 * Adapts an intro-until plan from the composite offers model to the adapter interface of the same
 * name, offering its price. All identity comes from the wrapped plan: two wrappers are equal when
 * their plans are equal, and the parcel form holds just that plan.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.Serializable

@Serializable
internal class IntroUntilPlanImpl(
    private val actualPlan: PlusPayCompositeOffers.Offer.Plan.IntroUntil,
) : PlusPaySdkAdapter.CompositeOffer.Plan.IntroUntil {

    /**
     * Lazy so the conversion through SettingPayload.toPrice runs only when price is read, and at
     * most once per instance.
     */
    private val priceLazy by lazy { SettingPayload.toPrice(actualPlan.price) }

    override val price: PlusPaySdkAdapter.Price
        get() = priceLazy

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntroUntilPlanImpl) return false

        if (actualPlan != other.actualPlan) return false

        return true
    }

    override fun hashCode(): Int {
        return actualPlan.hashCode()
    }

    override fun toString(): String {
        return "IntroUntilPlanImpl(actualPlan=$actualPlan)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the plan is written; createFromParcel must read it back with the same single
        // readParcelable call.
        parcel.writeParcelable(actualPlan, flags)
    }

    companion object CREATOR : Parcelable.Creator<IntroUntilPlanImpl> {
        override fun createFromParcel(parcel: Parcel): IntroUntilPlanImpl {
            val actualPlan = parcel.readParcelable<PlusPayCompositeOffers.Offer.Plan.IntroUntil>(
                IntroUntilPlanImpl::class.java.classLoader
            )!!
            return IntroUntilPlanImpl(actualPlan)
        }

        override fun newArray(size: Int): Array<IntroUntilPlanImpl?> {
            return arrayOfNulls(size)
        }
    }
}
