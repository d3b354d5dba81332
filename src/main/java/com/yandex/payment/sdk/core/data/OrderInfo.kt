/*
 * Pairs an optional order tag with optional OrderDetails so both can go through a Parcel. Either
 * field may be null.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

data class OrderInfo(
        val orderTag: String?,
        val orderDetails: OrderDetails?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderTag)
        // writeParcelable records the concrete subclass, or null, ahead of its contents, so
        // createFromParcel can pick the Strict or Json creator.
        parcel.writeParcelable(orderDetails, flags)
    }

    class OrderInfoCreator : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel) = OrderInfo(
                parcel.readString(),
                parcel.readParcelable(OrderInfo::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderInfo?>(size)
    }

    companion object {
        @JvmField
        val CREATOR = OrderInfoCreator()
    }
}
