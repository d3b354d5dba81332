/*
 * An immutable button state made of an active flag, a total and an optional subtotal. It has
 * hand-written value equality, a hash and a toString so instances can be compared and logged, and
 * it is Parcelable so it can be passed between components.
 */
package com.yandex.payment.sdk.model.data

import android.os.Parcel
import android.os.Parcelable

class PreselectButtonState (
    val active: Boolean,
    val total: Double,
    val subTotal: Double?
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreselectButtonState) return false
        if (active != other.active) return false
        // total is compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
        // agrees with Double.hashCode below.
        if (total.compareTo(other.total) != 0) return false
        if (subTotal != other.subTotal) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash. For example, active=true with a null subTotal gives 31*(31*1
        // + total.hashCode()) + 0.
        var result = if (active) 1 else 0
        result = 31 * result + total.hashCode()
        result = 31 * result + (subTotal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PreselectButtonState(active=$active, total=$total, subTotal=$subTotal)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (active) 1 else 0)
        dest.writeDouble(total)
        // A presence flag comes before the optional subtotal: a lone 0 for null, or 1 followed by
        // the double. The CREATOR reads the flag to know whether a double follows.
        subTotal.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(it)
            }
        }
    }

    class PreselectButtonStateCreator : Parcelable.Creator<PreselectButtonState> {
        override fun createFromParcel(parcel: Parcel) = PreselectButtonState(
            active = parcel.readInt() != 0,
            total = parcel.readDouble(),
            subTotal = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
        )

        override fun newArray(size: Int): Array<PreselectButtonState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreselectButtonState> = PreselectButtonStateCreator()
    }
}
