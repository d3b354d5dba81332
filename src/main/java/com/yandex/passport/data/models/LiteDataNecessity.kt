/*
 * Stores one Necessity value each for phone, name and password, and passes them across Android
 * parcels. Each value travels as its enum name and is rebuilt with valueOf.
 */
package com.yandex.passport.data.models

import android.os.Parcel
import android.os.Parcelable

class LiteDataNecessity(
    val phone: Necessity,
    val name: Necessity,
    val password: Necessity
) : Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Writes phone, then name, then password. createFromParcel reads them back in exactly this
     * order, so changing the order on one side alone swaps fields silently.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone.name)
        parcel.writeString(name.name)
        parcel.writeString(password.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiteDataNecessity> {
            override fun createFromParcel(parcel: Parcel) = LiteDataNecessity(
                phone = Necessity.valueOf(parcel.readString()!!),
                name = Necessity.valueOf(parcel.readString()!!),
                password = Necessity.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<LiteDataNecessity?>(size)
        }

        /**
         * A shared instance in which all three fields are NOT_USED.
         */
        val notUsed = LiteDataNecessity(
            phone = Necessity.NOT_USED,
            name = Necessity.NOT_USED,
            password = Necessity.NOT_USED
        )
    }
}
