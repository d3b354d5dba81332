/*
 * Describes a family group with its capacity, its head and its member list. Each person is a
 * Member with a puid, an avatar and an invitation-accepted flag. Family.writeToParcel writes the
 * capacity, then the head's fields inline, then a member count followed by each member inline.
 * FamilyCreator reads them back in that exact order through Member.CREATOR, so any change to
 * Member's layout shifts every field after it.
 */
package com.yandex.plus.home.repository.api.model.user

import android.os.Parcel
import android.os.Parcelable

public data class Family(
    val capacity: Int,
    val headOfFamily: Member,
    val members: List<Member>
) : Parcelable {

    public data class Member(
        val puid: String,
        val avatar: String,
        val isFamilyInvitationAccepted: Boolean
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeString(puid)
                writeString(avatar)
                // The Boolean is stored as an int, and the reader treats any nonzero value as
                // true.
                writeInt(if (isFamilyInvitationAccepted) 1 else 0)
            }
        }

        override fun describeContents(): Int = 0

        class MemberCreator : Parcelable.Creator<Member> {
            override fun createFromParcel(parcel: Parcel): Member {
                return Member(
                    puid = parcel.readString()!!,
                    avatar = parcel.readString()!!,
                    isFamilyInvitationAccepted = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Member> = MemberCreator()
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(capacity)
            headOfFamily.writeToParcel(this, flags)
            // The count goes before the members so the reader knows how many Member records
            // follow; an empty list writes only 0.
            writeInt(members.size)
            members.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int = 0

    class FamilyCreator : Parcelable.Creator<Family> {
        override fun createFromParcel(parcel: Parcel): Family {
            return Family(
                capacity = parcel.readInt(),
                headOfFamily = Member.CREATOR.createFromParcel(parcel),
                members = parcel.readInt().let { size ->
                    ArrayList<Member>(size).apply {
                        // Reads exactly size members. With a count of 3, Member.CREATOR runs three
                        // times, and each run takes a puid, an avatar and an int from the parcel.
                        for (i in 0 until size) {
                            add(Member.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Family?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Family> = FamilyCreator()
    }
}
