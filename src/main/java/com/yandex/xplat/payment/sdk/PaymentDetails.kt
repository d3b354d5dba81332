/*
 * Bundles the available methods and the payment settings, and parcels them as two nested
 * Parcelables in a fixed order; PaymentDetailsCreator reads them back in that same order using
 * this class's class loader.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

open class PaymentDetails(
    val methods: AvailableMethods,
    val settings: PaymentSettings
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(methods, flags)
        parcel.writeParcelable(settings, flags)
    }

    class PaymentDetailsCreator : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            // Both reads are asserted non-null, so a parcel holding a null for either field throws
            // here.
            return PaymentDetails(
                parcel.readParcelable(PaymentDetails::class.java.classLoader)!!,
                parcel.readParcelable(PaymentDetails::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetails> by PaymentDetailsCreator()
}
