/*
 * Holds a single boolean flag as a Parcelable value, with equality and hash taken from that flag
 * alone. The flag crosses the parcel as one int, 1 for true and 0 for false, and
 * ConfigurationCreator rebuilds the object from that single int.
 */
package com.yandex.plus.pay.api.feature.transactions

import android.os.Parcel
import android.os.Parcelable

public class PlusTransactionPaymentConfiguration constructor(
    public val isSbpEnabled: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlusTransactionPaymentConfiguration) return false

        if (isSbpEnabled != other.isSbpEnabled) return false

        return true
    }

    public override fun hashCode(): Int {
        return isSbpEnabled.hashCode()
    }

    public override fun toString(): String {
        return "PlusTransactionPaymentConfiguration(isSbpEnabled=$isSbpEnabled)"
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSbpEnabled) 1 else 0)
    }

    public class ConfigurationCreator : Parcelable.Creator<PlusTransactionPaymentConfiguration> {
        override fun createFromParcel(parcel: Parcel): PlusTransactionPaymentConfiguration {
            // Any non-zero int reads as true, so a parcel holding 2 still yields isSbpEnabled =
            // true; only 0 gives false.
            return PlusTransactionPaymentConfiguration(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PlusTransactionPaymentConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PlusTransactionPaymentConfiguration> =
            ConfigurationCreator()
    }
}
