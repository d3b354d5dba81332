/*
 * Pairs a track string with its Environment and an optional display name. Being a data class gives
 * it field-wise equality. It writes all three fields to a parcel and reads them back in the same
 * order. It can also be rebuilt from a Bundle through TrackIdArgument.
 */
package com.yandex.passport.internal.entities

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.methods.TrackIdArgument

data class TrackId(
    val value: String,
    val environment: Environment,
    val displayName: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        // The nested Environment is written as a Parcelable. On reading, it is resolved with
        // TrackId's class loader, and the !! fails if it comes back null.
        out.writeParcelable(environment, flags)
        out.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<TrackId> {
        override fun createFromParcel(parcel: Parcel): TrackId {
            return TrackId(
                parcel.readString()!!,
                parcel.readParcelable(TrackId::class.java.classLoader)!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrackId?> = arrayOfNulls(size)

        /**
         * Bundle decoding is delegated to TrackIdArgument rather than done here.
         */
        fun fromBundle(bundle: Bundle): TrackId = TrackIdArgument.fromBundle(bundle)
    }
}
