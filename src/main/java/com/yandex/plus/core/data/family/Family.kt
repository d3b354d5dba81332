/*
 * Describes a family with a capacity, a head and a member list, and parcels it by handing each
 * member to FamilyMember's own writer and reader. The layout is capacity, head, member count, then
 * the members, and createFromParcel must read it in exactly that order.
 */
package com.yandex.plus.core.data.family

import android.os.Parcel
import android.os.Parcelable

data class Family(
    val capacity: Int,
    val headOfFamily: FamilyMember,
    val members: List<FamilyMember>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(capacity)
        headOfFamily.writeToParcel(parcel, flags)
        // Size first, then every member without a null marker.
        parcel.writeInt(members.size)
        for (member in members) {
            member.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Family> {
        override fun createFromParcel(parcel: Parcel): Family {
            return Family(
                capacity = parcel.readInt(),
                headOfFamily = FamilyMember.CREATOR.createFromParcel(parcel),
                members = parcel.readInt().let { size ->
                    ArrayList<FamilyMember>(size).also { list ->
                        repeat(size) {
                            list.add(FamilyMember.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<Family?> = arrayOfNulls(size)
    }
}
