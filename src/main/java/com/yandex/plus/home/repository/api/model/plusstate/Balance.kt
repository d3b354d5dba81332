/*
 * Holds a money amount and its currency, and carries them through an Android Parcel. writeToParcel
 * writes the double and then the string, and BalanceCreator must read them back in that same
 * order.
 */
package com.yandex.plus.home.repository.api.model.plusstate

import android.os.Parcel
import android.os.Parcelable

public data class Balance(
    val amount: Double,
    val currency: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeDouble(amount)
            writeString(currency)
        }
    }

    override fun describeContents(): Int = 0

    class BalanceCreator : Parcelable.Creator<Balance> {
        override fun createFromParcel(parcel: Parcel): Balance {
            // readString can return null, so a parcel with no currency string throws here instead
            // of building a Balance.
            return Balance(parcel.readDouble(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Balance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Balance> = BalanceCreator()
    }
}
