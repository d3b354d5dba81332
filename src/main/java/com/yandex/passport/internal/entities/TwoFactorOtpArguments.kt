/*
 * Parcelable holder for two-factor OTP arguments. Strings are written directly. The nullable
 * Boolean and Long are each written as an int marker: 0 means null, and 1 means the value follows.
 * The private Parcel constructor reads the fields back in the same order and decodes the same
 * markers.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable

import com.yandex.passport.api.limited.PassportTwoFactorOtpArguments

data class TwoFactorOtpArguments(
     val kind: String,
     val uid: String?,
     val machineReadableLogin: String?,
     val isTeam: Boolean?,
     val pin: String?,
     val secret: String?,
     val timestamp: Long?
) : Parcelable, PassportTwoFactorOtpArguments {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kind)
        dest.writeString(uid)
        dest.writeString(machineReadableLogin)
        // isTeam = true writes 1, 1; false writes 1, 0; null writes only 0.
        isTeam?.also {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(pin)
        dest.writeString(secret)
        timestamp?.also {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<TwoFactorOtpArguments> {
        override fun createFromParcel(parcel: Parcel): TwoFactorOtpArguments {
            return TwoFactorOtpArguments(parcel)
        }

        override fun newArray(size: Int): Array<TwoFactorOtpArguments?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * kind is required, so a null read here throws NullPointerException through !!.
     */
    private constructor(parcel: Parcel) : this(
        kind = parcel.readString()!!,
        uid = parcel.readString(),
        machineReadableLogin = parcel.readString(),
        isTeam = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        pin = parcel.readString(),
        secret = parcel.readString(),
        timestamp = if (parcel.readInt() == 0) null else parcel.readLong())
}
