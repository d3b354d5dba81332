// Stand-in for the sign-in SDK's OAuth token issued to a client id, missing from this checkout.
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable

data class ClientToken(val value: String, val decryptedClientId: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(decryptedClientId)
    }

    override fun toString(): String = "ClientToken(clientId=$decryptedClientId)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientToken> = object : Parcelable.Creator<ClientToken> {
            override fun createFromParcel(source: Parcel) = ClientToken(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ClientToken>(size)
        }
    }
}
