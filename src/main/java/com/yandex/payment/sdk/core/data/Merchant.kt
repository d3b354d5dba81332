/*
 * Holds a merchant's service token as a Parcelable data class. The token is written as one string
 * and restored by MerchantCreator.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

data class Merchant(val serviceToken: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceToken)
    }

    class MerchantCreator : Parcelable.Creator<Merchant> {
        /**
         * A null string in the parcel throws at the !! rather than yielding a Merchant without a
         * token.
         */
        override fun createFromParcel(parcel: Parcel) = Merchant(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Merchant?>(size)
    }

    companion object {
        @JvmField
        val CREATOR = MerchantCreator()
    }
}
