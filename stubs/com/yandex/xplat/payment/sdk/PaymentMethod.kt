// Stand-in for the payment SDK's missing cross-platform PaymentMethod: one stored payment method of
// the payer (a bound card or account), as AvailableMethods and StoredPaymentOption carry it.
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

open class PaymentMethod(
    val identifier: String,
    val account: String,
    val system: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(account)
        parcel.writeString(system)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod =
            PaymentMethod(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
    }
}
