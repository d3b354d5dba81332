// Stand-in for the sign-in SDK's public account partition name, missing from this checkout.
package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable

data class PassportPartition(val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassportPartition> = object : Parcelable.Creator<PassportPartition> {
            override fun createFromParcel(source: Parcel) = PassportPartition(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<PassportPartition>(size)
        }
    }
}
