/*
 * Holds a payer's optional token, identity and contact strings. Email, names and phone are var, so
 * they can change after construction, while oauthToken and uid cannot. All six are nullable and go
 * through a Parcel in declaration order.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

data class Payer(
        val oauthToken: String?,
        var email: String?,
        val uid: String?,
        var firstName: String?,
        var lastName: String?,
        var phone: String?
) : Parcelable {

    /**
     * Treats an empty token like a missing one: null or "" gives false, and "abc" gives true.
     */
    fun hasOauthToken(): Boolean = !oauthToken.isNullOrEmpty()

    override fun describeContents(): Int = 0

    /**
     * The order is oauthToken, email, uid, firstName, lastName, phone. PayerCreator reads by
     * position, so both lists must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oauthToken)
        parcel.writeString(email)
        parcel.writeString(uid)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
    }

    class PayerCreator : Parcelable.Creator<Payer> {
        /**
         * There is no !! here, so any field written as null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = Payer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Payer?>(size)
    }

    companion object {
        @JvmField
        val CREATOR = PayerCreator()
    }
}
