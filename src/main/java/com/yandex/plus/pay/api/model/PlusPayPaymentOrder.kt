/*
 * Pairs an optional invoice id with an order status and parcels them by hand. writeToParcel writes
 * the id string and then the status through writeParcelable, and the CREATOR reads them back in
 * that order.
 */
package com.yandex.plus.pay.api.model

import android.os.Parcel
import android.os.Parcelable

public data class PlusPayPaymentOrder(
    val invoiceId: String?,
    val status: OrderStatus
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing invoiceId comes back as null.
        parcel.writeString(invoiceId)
        parcel.writeParcelable(status, flags)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<PlusPayPaymentOrder> = object : Parcelable.Creator<PlusPayPaymentOrder> {
            override fun createFromParcel(parcel: Parcel): PlusPayPaymentOrder {
                return PlusPayPaymentOrder(
                    invoiceId = parcel.readString(),
                    status = parcel.readParcelable<OrderStatus>(PlusPayPaymentOrder::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<PlusPayPaymentOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
