/*
 * Wraps a trial-until composite offer plan so it can be handed out through the adapter's plan
 * type, and passed through a Parcel. Parcel writing stores only the wrapped plan, and the
 * companion CREATOR rebuilds the wrapper from it. Equality and hashing depend on the wrapped plan
 * alone.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.Serializable

@Serializable
internal class TrialUntilPlanImpl(
    val actualPlan: PlusPayCompositeOffers.Offer.Plan.TrialUntil,
) : PlusPaySdkAdapter.CompositeOffer.Plan.TrialUntil {

    override fun toString(): String {
        return "TrialUntilPlanImpl(actualPlan=$actualPlan)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes just the wrapped plan, so createFromParcel must read exactly one parcelable back from
     * the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(actualPlan, flags)
    }

    /**
     * Two wrappers are equal exactly when their wrapped plans are equal, which keeps this
     * consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrialUntilPlanImpl) return false
        if (actualPlan != other.actualPlan) return false
        return true
    }

    override fun hashCode(): Int {
        return actualPlan.hashCode()
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrialUntilPlanImpl> = ParcelCreator()

        internal class ParcelCreator : Parcelable.Creator<TrialUntilPlanImpl> {
            override fun createFromParcel(parcel: Parcel): TrialUntilPlanImpl {
                // This class's loader is passed so the plan's class can be found while
                // unparcelling; the cast to a non-null type throws if the parcel held null.
                return TrialUntilPlanImpl(
                    parcel.readParcelable<PlusPayCompositeOffers.Offer.Plan.TrialUntil>(
                        TrialUntilPlanImpl::class.java.classLoader,
                    ) as PlusPayCompositeOffers.Offer.Plan.TrialUntil,
                )
            }

            override fun newArray(size: Int): Array<TrialUntilPlanImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
