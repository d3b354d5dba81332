/*
 * Holds one family member's puid, avatar and invitation flag, and writes them to a Parcel as two
 * strings and an int that are read back in the same order.
 */
package com.yandex.plus.core.data.family

import android.os.Parcel
import android.os.Parcelable

data class FamilyMember(
    val puid: String,
    val avatar: String,
    val isFamilyInvitationAccepted: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(puid)
        parcel.writeString(avatar)
        parcel.writeInt(if (isFamilyInvitationAccepted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FamilyMember> {
        override fun createFromParcel(parcel: Parcel): FamilyMember {
            return FamilyMember(
                puid = parcel.readString()!!,
                avatar = parcel.readString()!!,
                isFamilyInvitationAccepted = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<FamilyMember?> = arrayOfNulls(size)
    }
}
