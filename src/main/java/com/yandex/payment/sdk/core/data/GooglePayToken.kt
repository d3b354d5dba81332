/*
 * Wraps a single token string so it can be written to an Android Parcel and rebuilt from it.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

class GooglePayToken(val token: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    class GooglePayTokenCreator : Parcelable.Creator<GooglePayToken> {
        /**
         * The token is read back as one string. If that string is null, the !! throws instead of
         * creating a token.
         */
        override fun createFromParcel(parcel: Parcel) = GooglePayToken(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<GooglePayToken?>(size)
    }

    companion object {
        @JvmField
        val CREATOR = GooglePayTokenCreator()
    }
}
