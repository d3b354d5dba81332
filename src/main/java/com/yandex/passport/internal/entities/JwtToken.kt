/*
 * Holds a token string and its expiresIn value, and carries them across Android parcels. Equality
 * and hashing use both fields. The parcel layout writes the string and then the long, and the
 * CREATOR reads them back in that same order.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable

import com.yandex.passport.api.PassportJwtToken

class JwtToken(
    val value: String,
    val expiresIn: Long
) : Parcelable, PassportJwtToken {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JwtToken) return false

        if (value != other.value) return false
        if (expiresIn != other.expiresIn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // Standard 31-multiplier combine, so two tokens with equal value and expiresIn always hash
        // alike, which keeps the hash consistent with equals.
        result = 31 * result + expiresIn.hashCode()
        return result
    }

    override fun toString(): String {
        return "JwtToken(value=$value, expiresIn=$expiresIn)"
    }


    override fun describeContents(): Int = 0

    /**
     * This write order is the parcel format. createFromParcel reads value and then expiresIn, so
     * reordering either side breaks decoding.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeLong(expiresIn)
    }

    companion object CREATOR : Parcelable.Creator<JwtToken> {
        override fun createFromParcel(parcel: Parcel): JwtToken {
            // The !! throws if the parcel holds a null string where value should be.
            return JwtToken(
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<JwtToken?> = arrayOfNulls(size)
    }

}
