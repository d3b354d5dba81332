/*
 * Represents Google payment as a payment option with no fields of its own; its parcel form is one
 * int, written by writeToParcel and consumed by CREATOR.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

open class GooglePaymentOption : PaymentOption {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePaymentOption> = object : Parcelable.Creator<GooglePaymentOption> {

            override fun createFromParcel(parcel: Parcel): GooglePaymentOption {
                // Reads the int and ignores its value, so the parcel position moves past this
                // object before a fresh instance is returned.
                parcel.readInt()
                return GooglePaymentOption()
            }

            override fun newArray(size: Int): Array<GooglePaymentOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
