/*
 * Carries a payment error message and an optional numeric code through a Parcel. writeToParcel and
 * the creator must agree on the layout: the message string, then a presence flag, then the code
 * only when that flag is set.
 */
package com.yandex.plus.pay.ui.transactions.api

import android.os.Parcel
import android.os.Parcelable

@ConsistentCopyVisibility
public data class PlusTransactionError internal constructor(
    public val message: String,
    public val code: Int?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // The flag keeps null distinct from every Int value, since a bare readInt cannot signal
        // absence.
        if (code != null) {
            parcel.writeInt(1)
            parcel.writeInt(code)
        } else {
            parcel.writeInt(0)
        }
    }

    internal class PlusTransactionErrorCreator : Parcelable.Creator<PlusTransactionError> {

        override fun createFromParcel(parcel: Parcel): PlusTransactionError {
            return PlusTransactionError(
                message = parcel.readString()!!,
                code = if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<PlusTransactionError?> = arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<PlusTransactionError> = PlusTransactionErrorCreator()
    }
}
