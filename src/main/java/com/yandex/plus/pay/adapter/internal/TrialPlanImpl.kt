/*
 * Wraps a trial plan from the composite offers in the adapter's Trial type, adding only Parcel
 * support and value equality. The wrapped plan is the whole state. writeToParcel stores it,
 * CREATOR reads it back into a new wrapper, and equals and hashCode defer to it.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.Serializable

@Serializable
internal class TrialPlanImpl(
    private val actualPlan: PlusPayCompositeOffers.Offer.Plan.Trial,
) : PlusPaySdkAdapter.CompositeOffer.Plan.Trial {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(actualPlan, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrialPlanImpl) return false
        return actualPlan == other.actualPlan
    }

    override fun hashCode(): Int = actualPlan.hashCode()
    override fun toString(): String = "TrialPlanImpl(actualPlan=$actualPlan)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrialPlanImpl> {
            override fun createFromParcel(parcel: Parcel): TrialPlanImpl {
                // Rebuilds the wrapper from the single Parcelable written by writeToParcel, loaded
                // with this class's loader. The assertion throws if that read returns null.
                return TrialPlanImpl(parcel.readParcelable(TrialPlanImpl::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<TrialPlanImpl?> = arrayOfNulls(size)
        }
    }
}
