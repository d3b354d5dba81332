/*
 * Lets this payment option, which has no fields, cross an Android Parcel: writeToParcel puts one
 * int, and SbpPaymentOptionCreator, reached through CREATOR, reads it and returns a new object.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

open class SbpPaymentOption : PaymentOption, Parcelable {

    override fun describeContents() = 0

    // No fields; a single marker value is written
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class SbpPaymentOptionCreator : Parcelable.Creator<SbpPaymentOption> {
        override fun createFromParcel(parcel: Parcel): SbpPaymentOption {
            // Reading the marker keeps reads in step with writes; it is not compared to 1.
            parcel.readInt()
            return SbpPaymentOption()
        }

        override fun newArray(size: Int): Array<SbpPaymentOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<SbpPaymentOption> by SbpPaymentOptionCreator()
}
