/*
 * Wraps a PaymentMethod as a payment option and parcels it as one nested Parcelable;
 * StoredPaymentOptionCreator reads it back with this class's class loader.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

open class StoredPaymentOption(
    val method: PaymentMethod
) : PaymentOption, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(method, flags)
    }

    class StoredPaymentOptionCreator : Parcelable.Creator<StoredPaymentOption> {
        override fun createFromParcel(parcel: Parcel): StoredPaymentOption {
            // The read is asserted non-null, so a parcel carrying a null method throws instead of
            // building an option.
            return StoredPaymentOption(
                parcel.readParcelable(StoredPaymentOption::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<StoredPaymentOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoredPaymentOption> by StoredPaymentOptionCreator()
}
