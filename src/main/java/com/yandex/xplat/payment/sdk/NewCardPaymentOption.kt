/*
 * Carries a payment option that has no fields across an Android Parcel: writeToParcel writes one
 * int, and the CREATOR companion delegates to NewCardPaymentOptionCreator, which reads it back.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

open class NewCardPaymentOption : PaymentOption, Parcelable {

    override fun describeContents() = 0

    // No fields; a single marker value is written
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class NewCardPaymentOptionCreator : Parcelable.Creator<NewCardPaymentOption> {
        override fun createFromParcel(parcel: Parcel): NewCardPaymentOption {
            // Reads the marker so the parcel stays aligned; its value is ignored.
            parcel.readInt()
            return NewCardPaymentOption()
        }

        override fun newArray(size: Int): Array<NewCardPaymentOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<NewCardPaymentOption> by NewCardPaymentOptionCreator()
}
