/*
 * Models the result of an order as either success or an error carrying a PaymentException. Each
 * subtype is parcelable on its own, with its own CREATOR.
 */
package com.yandex.plus.pay.api.model

import android.os.Parcel
import android.os.Parcelable

import payment.PaymentException

sealed class OrderStatus : Parcelable {

    object Success : OrderStatus() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Success holds no data, so this int is only a marker, which createFromParcel reads
            // and discards before returning the single instance.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = Creator()

        class Creator : Parcelable.Creator<Success> {
            override fun createFromParcel(src: Parcel): Success {
                src.readInt()
                return Success
            }

            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }
    }

    data class Error(val exception: PaymentException) : OrderStatus() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The exception travels as a Serializable and is cast back to PaymentException when
            // read.
            dest.writeSerializable(exception)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<Error> {
            override fun createFromParcel(src: Parcel): Error {
                return Error(
                    exception = src.readSerializable() as PaymentException
                )
            }

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }
}
