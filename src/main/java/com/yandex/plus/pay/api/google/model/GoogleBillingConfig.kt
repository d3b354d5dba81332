/*
 * Holds a country code that can be encoded with kotlinx.serialization and also sent through a
 * Parcel, with equality and hash taken from that code alone. The parcel carries only that one
 * string, written and read back with no other data around it.
 */
package com.yandex.plus.pay.api.google.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public class GoogleBillingConfig constructor(
    public val countryCode: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleBillingConfig) return false

        if (countryCode != other.countryCode) return false

        return true
    }

    public override fun hashCode(): Int {
        return countryCode.hashCode()
    }

    public override fun toString(): String {
        return "GoogleBillingConfig(countryCode=$countryCode)"
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
    }

    public class BillingConfigCreator : Parcelable.Creator<GoogleBillingConfig> {
        override fun createFromParcel(parcel: Parcel): GoogleBillingConfig {
            return GoogleBillingConfig(
                countryCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GoogleBillingConfig?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GoogleBillingConfig> = BillingConfigCreator()
    }
}
