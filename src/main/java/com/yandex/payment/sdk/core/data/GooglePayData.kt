/*
 * Models two mutually exclusive Google Pay configurations as one sealed Parcelable type, so a
 * value is either a gateway id pair or a single public key. Each subclass writes its strings to a
 * Parcel in a fixed order, and its creator reads them back in that same order.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

sealed class GooglePayData : Parcelable {

    /**
     * Both ids are non-null, and they go into the parcel as gatewayId first and gatewayMerchantId
     * second.
     */
    data class Gateway(val gatewayId: String, val gatewayMerchantId: String) : GooglePayData() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(gatewayId)
            parcel.writeString(gatewayMerchantId)
        }

        class GatewayCreator : Parcelable.Creator<Gateway> {
            /**
             * Reads follow the write order. A null string in the parcel makes the !! throw
             * NullPointerException instead of building a Gateway.
             */
            override fun createFromParcel(parcel: Parcel) = Gateway(
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Gateway?>(size)
        }

        companion object {
            @JvmField
            val CREATOR = GatewayCreator()
        }
    }

    data class Direct(val publicKey: String) : GooglePayData() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(publicKey)
        }

        class DirectCreator : Parcelable.Creator<Direct> {
            override fun createFromParcel(parcel: Parcel) = Direct(
                    parcel.readString()!!
            )

            override fun newArray(size: Int)= arrayOfNulls<Direct?>(size)
        }

        companion object {
            @JvmField
            val CREATOR = DirectCreator()
        }
    }
}
