/*
 * Parcelable copy of PassportTurboAuthParams that holds four optional strings. The secondary
 * constructor copies any implementation of the interface into this data class. writeToParcel and
 * the private Parcel constructor must keep the same field order (phone, email, first name, last
 * name), because Parcel fields are read by position, not by name.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable

import com.yandex.passport.api.PassportTurboAuthParams

data class TurboAuthParams(
    override val phoneNumber: String?,
    override val email: String?,
    override val firstName: String?,
    override val lastName: String?
) : Parcelable, PassportTurboAuthParams {

    constructor(params: PassportTurboAuthParams) : this(
        params.phoneNumber,
        params.email,
        params.firstName,
        params.lastName
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    companion object CREATOR : Parcelable.Creator<TurboAuthParams> {
        override fun createFromParcel(parcel: Parcel): TurboAuthParams {
            return TurboAuthParams(parcel)
        }

        override fun newArray(size: Int): Array<TurboAuthParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and a null that was written
     * comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        phoneNumber = parcel.readString(),
        email = parcel.readString(),
        firstName = parcel.readString(),
        lastName = parcel.readString())

}
