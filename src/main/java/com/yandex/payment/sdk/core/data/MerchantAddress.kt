/*
 * Carries five address strings through a Parcel. writeToParcel and MerchantAddressCreator share
 * one positional field order, and both must keep it.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

class MerchantAddress(
        val country: String,
        val city: String,
        val street: String,
        val home: String,
        val zip: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order is country, city, street, home, zip. Changing it here without the same change in
     * createFromParcel shifts every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(home)
        parcel.writeString(zip)
    }

    class MerchantAddressCreator : Parcelable.Creator<MerchantAddress> {
        /**
         * Each !! throws if the matching string was read as null.
         */
        override fun createFromParcel(parcel: Parcel) = MerchantAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<MerchantAddress?>(size)
    }

    companion object {
        @JvmField
        val CREATOR = MerchantAddressCreator()
    }
}
