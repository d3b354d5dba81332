/*
 * Carries three Necessity values, for phone, name and password, and parcels each one as its enum
 * constant name. On read, each name is turned back into a constant with valueOf, in the same fixed
 * order.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable

import com.yandex.passport.data.models.Necessity

class LiteDataNecessity(val phone: Necessity, val name: Necessity, val password: Necessity) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order phone, name, password must match the read order in createFromParcel. On
     * read, a null string makes !! throw, and a name with no matching constant makes valueOf
     * throw.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone.name)
        out.writeString(name.name)
        out.writeString(password.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiteDataNecessity> = ParcelCreator()

        @JvmField
        val UNUSED = LiteDataNecessity(Necessity.NOT_USED, Necessity.NOT_USED, Necessity.NOT_USED)
    }

    private class ParcelCreator : Parcelable.Creator<LiteDataNecessity> {
        override fun createFromParcel(parcel: Parcel) = LiteDataNecessity(
            Necessity.valueOf(parcel.readString()!!),
            Necessity.valueOf(parcel.readString()!!),
            Necessity.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<LiteDataNecessity>(size)
    }
}
