/*
 * Two preferred payment-flow constants that cross a Parcel by name: writeToParcel stores the
 * constant's name and CREATOR turns it back with valueOf, so both sides must stay in step.
 */
package com.yandex.plus.pay.ui.core.api.config

import android.os.Parcel
import android.os.Parcelable

public enum class PlusPreferredPaymentFlow : Parcelable {

    SILENT,

    DEFAULT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PlusPreferredPaymentFlow> =
            object : Parcelable.Creator<PlusPreferredPaymentFlow> {
                override fun createFromParcel(parcel: Parcel): PlusPreferredPaymentFlow {
                    // Throws if the string is null or matches no constant, so renaming a constant
                    // breaks reading any parcel that still holds the old name.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PlusPreferredPaymentFlow?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
