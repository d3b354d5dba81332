/*
 * Holds a transaction error message and an optional numeric code, with value equality and
 * hand-written Parcel serialization. The parcel carries no field names, so writeToParcel and the
 * creator must agree field by field and in order.
 */
package com.yandex.plus.pay.ui.api.feature.transactions

import android.os.Parcel
import android.os.Parcelable

public class PlusTransactionError(
    public val message: String,
    public val code: Int?,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PlusTransactionError -> false
        message != other.message -> false
        code != other.code -> false
        else -> true
    }

    override fun hashCode(): Int = message.hashCode() * 31 + (code?.hashCode() ?: 0)

    override fun toString(): String {
        return "PlusTransactionError(" +
                "message=$message, " +
                "code=$code)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        // A nullable Int is written as a presence flag, 0 for null or 1 followed by the value, so
        // a null code takes one int and a code of 42 takes two.
        if (code == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(code)
        }
    }

    class PlusTransactionErrorCreator : Parcelable.Creator<PlusTransactionError> {
        override fun createFromParcel(parcel: Parcel): PlusTransactionError {
            // Reads in the order writeToParcel wrote: the string first, then the flag, and the
            // second readInt runs only when the flag is nonzero.
            return PlusTransactionError(
                message = parcel.readString()!!,
                code = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<out PlusTransactionError?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField public val CREATOR: Parcelable.Creator<PlusTransactionError> =
            PlusTransactionErrorCreator()
    }
}
