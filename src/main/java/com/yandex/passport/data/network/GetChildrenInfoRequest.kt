/*
 * Holds a member record that kotlinx.serialization decodes from JSON, filling defaults for absent
 * keys, and that Android can pass between components as a Parcelable. Fields are written to the
 * parcel and read back by CREATOR in the same fixed order.
 */
package com.yandex.passport.data.network

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class GetChildrenInfoRequest {

    @Serializable
    data class Member(
        @SerialName("uid") val uid: Long,
        @SerialName("has_plus") val hasPlus: Boolean = false,
        @SerialName("display_login") val displayLogin: String = "",
        @SerialName("display_name") val displayName: String = "",
        @SerialName("public_name") val publicName: String = "",
        @SerialName("avatar_url") val avatarUrl: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(uid)
            // The Boolean is stored as an Int, and any nonzero value reads back as true.
            parcel.writeInt(if (hasPlus) 1 else 0)
            parcel.writeString(displayLogin)
            parcel.writeString(displayName)
            parcel.writeString(publicName)
            parcel.writeString(avatarUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Member> = object : Parcelable.Creator<Member> {
                override fun createFromParcel(parcel: Parcel): Member {
                    // Reads follow writeToParcel's order exactly. The three !! hold because those
                    // fields are non-null when written, and only avatarUrl can come back null.
                    return Member(
                        parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Member?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
