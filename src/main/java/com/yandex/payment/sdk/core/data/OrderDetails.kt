/*
 * Describes an order either as structured fields (Strict) or as a raw string (Json), both as
 * subclasses of one sealed Parcelable type. OrderInfo writes the chosen subclass with
 * writeParcelable, so the class recorded in the parcel decides which creator rebuilds it.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

sealed class OrderDetails : Parcelable {

    /**
     * Only currency is required; amount, priceStatus and label default to null. For example,
     * Strict("RUB") parcels as "RUB", null, null, null.
     */
    data class Strict(
            val currency: String,
            val amount: BigDecimal? = null,
            val priceStatus: String? = null,
            val label: String? = null
    ) : OrderDetails() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currency)
            // amount goes through Java serialization, which accepts null, so a missing amount
            // survives the round trip as null.
            parcel.writeSerializable(amount)
            parcel.writeString(priceStatus)
            parcel.writeString(label)
        }

        class StrictCreator : Parcelable.Creator<Strict> {
            override fun createFromParcel(parcel: Parcel) = Strict(
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Strict?>(size)
        }

        companion object {
            @JvmField
            val CREATOR = StrictCreator()
        }
    }

    /**
     * data is kept as an unparsed string and must be non-null when read back.
     */
    data class Json(val data: String) : OrderDetails() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(data)
        }

        class JsonCreator : Parcelable.Creator<Json> {
            override fun createFromParcel(parcel: Parcel) = Json(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Json?>(size)
        }

        companion object {
            @JvmField
            val CREATOR = JsonCreator()
        }
    }
}
