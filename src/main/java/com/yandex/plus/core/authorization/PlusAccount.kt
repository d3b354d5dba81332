/*
 * Models the account state given to the SDK as either a signed-in user, holding a uid and an
 * optional token, or no account at all. Both variants are parcelable, and each writes and reads
 * its own fields in the same order through its own CREATOR. Authorization is derived: a User
 * counts as authorized only when its token is non-blank, and None never is.
 */
package com.yandex.plus.core.authorization

import android.os.Parcel
import android.os.Parcelable

/**
 * Possible account states external account entity should provide to lets plus sdk know user info, auth status etc.
 */
public sealed interface PlusAccount : Parcelable {

    public val isAuthorized: Boolean

    public data class User(
        val passportUid: Long,
        val oAuthToken: String?,
    ) : PlusAccount {
        /**
         * Computed on each access rather than stored, so a null, empty or whitespace-only token
         * gives false; for example, oAuthToken = " " yields false.
         */
        override val isAuthorized: Boolean
            get() = !oAuthToken.isNullOrBlank()

        override fun describeContents(): Int = 0

        /**
         * The write order, uid then the nullable token, must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(passportUid)
            dest.writeString(oAuthToken)
        }

        override fun toString(): String {
            // The token is masked so that logging or printing an account does not reveal it.
            return "PlusAccount.User(passportUid=$passportUid, oAuthToken=[hidden], isAuthorized=$isAuthorized)"
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                override fun createFromParcel(parcel: Parcel): User {
                    return User(
                        passportUid = parcel.readLong(),
                        oAuthToken = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
            }
        }
    }

    public data object None : PlusAccount {
        override val isAuthorized: Boolean = false

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // None carries no state, so a single placeholder int is written.
            dest.writeInt(1)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                // Reads the placeholder back so the parcel's read position matches what
                // writeToParcel produced.
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }
    }
}
