/*
 * Sends a payment option with no state through an Android Parcel; CREATOR delegates to
 * NewSbpTokenPaymentOptionCreator, which undoes writeToParcel by reading its single int and
 * building a new instance.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

open class NewSbpTokenPaymentOption : PaymentOption, Parcelable {

    override fun describeContents() = 0

    // No fields; a single marker value is written
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class NewSbpTokenPaymentOptionCreator : Parcelable.Creator<NewSbpTokenPaymentOption> {
        override fun createFromParcel(parcel: Parcel): NewSbpTokenPaymentOption {
            // Skips the one int that writeToParcel wrote; any value is accepted.
            parcel.readInt()
            return NewSbpTokenPaymentOption()
        }

        override fun newArray(size: Int): Array<NewSbpTokenPaymentOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<NewSbpTokenPaymentOption> by NewSbpTokenPaymentOptionCreator()
}
