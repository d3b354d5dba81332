/*
 * Carries a transfer id, an optional minimum and maximum Limit, and an SBP flag through a Parcel.
 * writeToParcel writes the id, then a 0/1 presence marker for each limit, followed by that limit's
 * own fields when it is present, then the flag as an int. createFromParcel reads the same sequence
 * back, so the two methods must change together. Equality and hash cover all four fields, and a
 * null limit equals only another null limit.
 */
package com.yandex.bank.feature.transfer.api.entities

import android.os.Parcel
import android.os.Parcelable

internal class TransferInfo(
    val transferId: String,
    val minLimit: Limit?,
    val maxLimit: Limit?,
    val isSbpEnabled: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(transferId)
            if (minLimit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Writes the Limit's fields inline rather than through writeParcelable, so no
                // class name goes into the parcel and the reader must call Limit.createFromParcel
                // directly.
                minLimit.writeToParcel(this, flags)
            }
            if (maxLimit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                maxLimit.writeToParcel(this, flags)
            }
            writeInt(if (isSbpEnabled) 1 else 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferInfo) return false

        if (transferId != other.transferId) return false
        if (minLimit != other.minLimit) return false
        if (maxLimit != other.maxLimit) return false
        if (isSbpEnabled != other.isSbpEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = transferId.hashCode()
        // A null limit contributes 0, which matches equals, where two null limits are equal.
        result1 = 31 * result1 + (minLimit?.hashCode() ?: 0)
        result1 = 31 * result1 + (maxLimit?.hashCode() ?: 0)
        result1 = 31 * result1 + isSbpEnabled.hashCode()
        return result1
    }

    override fun toString(): String {
        return "TransferInfo(transferId=$transferId, minLimit=$minLimit, maxLimit=$maxLimit, isSbpEnabled=$isSbpEnabled)"
    }

    companion object CREATOR : Parcelable.Creator<TransferInfo> {
        override fun createFromParcel(parcel: Parcel): TransferInfo {
            return TransferInfo(
                transferId = parcel.readString()!!,
                minLimit = if (parcel.readInt() == 0) null else Limit.createFromParcel(parcel),
                maxLimit = if (parcel.readInt() == 0) null else Limit.createFromParcel(parcel),
                isSbpEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TransferInfo?> {
            return arrayOfNulls(size)
        }
    }
}
