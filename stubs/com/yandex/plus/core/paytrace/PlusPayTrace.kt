// Stand-in for the Plus Pay SDK's missing payment trace: every step of a purchase (an operation) is
// recorded as a parcelable item, and the trace is handed to the next screen and to the result.
package com.yandex.plus.core.paytrace

import android.os.Parcel
import android.os.Parcelable

/** One recorded step of a payment (started, card selected, failed ...). */
interface PlusPayOperation : Parcelable

/** A recorded operation with the time it was recorded. */
class PlusPayTraceItem(
    val operation: PlusPayOperation,
    val timestamp: Long,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(operation, flags)
        parcel.writeLong(timestamp)
    }

    override fun toString(): String = "PlusPayTraceItem($operation, $timestamp)"

    companion object CREATOR : Parcelable.Creator<PlusPayTraceItem> {
        override fun createFromParcel(parcel: Parcel): PlusPayTraceItem = PlusPayTraceItem(
            parcel.readParcelable<PlusPayOperation>(PlusPayTraceItem::class.java.classLoader)!!,
            parcel.readLong(),
        )

        override fun newArray(size: Int): Array<PlusPayTraceItem?> = arrayOfNulls(size)
    }
}
