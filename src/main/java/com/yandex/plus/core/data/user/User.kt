/*
 * Holds a user's puid, avatar and family, and parcels them as two strings followed by the family's
 * own layout, written inline without a null marker.
 */
package com.yandex.plus.core.data.user

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.data.family.Family

data class User(
    val puid: String,
    val avatar: String,
    val family: Family,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(puid)
        parcel.writeString(avatar)
        family.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(
            puid = parcel.readString()!!,
            avatar = parcel.readString()!!,
            family = Family.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
