/*
 * Parcelable bundle of an environment, a login, a password and an optional avatar URL. The fields
 * are written and read in that order. Every field except the avatar URL must be non-null when it
 * is read back.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable

import com.yandex.passport.internal.Environment

data class UserCredentials(
    val environment: Environment,
    val login: String,
    val password: String,
    val avatarUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Environment is written as a nested Parcelable, so the reader needs a class loader to
        // rebuild it.
        dest.writeParcelable(environment, flags)
        dest.writeString(login)
        dest.writeString(password)
        dest.writeString(avatarUrl)
    }

    companion object CREATOR : Parcelable.Creator<UserCredentials> {
        override fun createFromParcel(parcel: Parcel): UserCredentials {
            // The !! on the first three reads throws if the parcel held null for a required field.
            return UserCredentials(
                parcel.readParcelable<Environment>(UserCredentials::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<out UserCredentials?> = arrayOfNulls(size)
    }
}
