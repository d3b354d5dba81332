/*
 * Makes a field-free payment option Parcelable: writeToParcel stores one int, and createFromParcel
 * reads it back and returns a new instance.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

class TinkoffCreditOption : PaymentOption {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<TinkoffCreditOption> {
        override fun createFromParcel(parcel: Parcel): TinkoffCreditOption {
            // Reads the int written above so the parcel's read position stays aligned.
            parcel.readInt()
            return TinkoffCreditOption()
        }

        override fun newArray(size: Int): Array<TinkoffCreditOption?> {
            return arrayOfNulls(size)
        }
    }
}
