/*
 * Pairs an optional Balance with a SubscriptionStatus and flattens both into a Parcel. An int flag
 * comes before the balance: 0 means absent and 1 means present. The status is stored by its enum
 * name. PlusStateCreator reads the flag, the optional balance and then the name, in the order they
 * were written.
 */
package com.yandex.plus.home.repository.api.model.plusstate

import android.os.Parcel
import android.os.Parcelable
import subscription.SubscriptionStatus

public data class PlusState(
    val balance: Balance?,
    val subscription: SubscriptionStatus
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (balance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Balance fields go inline with no type header, so the reader calls
                // Balance.CREATOR directly at this exact position.
                balance.writeToParcel(out, flags)
            }

            writeString(subscription.name)
        }
    }

    override fun describeContents(): Int = 0

    class PlusStateCreator : Parcelable.Creator<PlusState> {
        override fun createFromParcel(parcel: Parcel): PlusState {
            return PlusState(
                balance = when(parcel.readInt()) {
                    // Only 0 means absent; any other flag value makes the reader parse Balance
                    // fields next. An unknown status name makes valueOf throw
                    // IllegalArgumentException.
                    0 -> null
                    else -> Balance.CREATOR.createFromParcel(parcel)
                },
                subscription = SubscriptionStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PlusState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlusState> = PlusStateCreator()
    }
}
