// Stand-in for the sign-in SDK's "suspicious sign-in" push message, missing from this checkout.
package com.yandex.passport.internal.push

import android.os.Parcel
import android.os.Parcelable

class PushPayload(
    @JvmField val uid: Long,
    @JvmField val title: String?,
    @JvmField val body: String?,
    /** Picture of the map around the place of the sign-in; may be absent. */
    @JvmField val mapUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(uid)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(mapUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushPayload> = object : Parcelable.Creator<PushPayload> {
            override fun createFromParcel(source: Parcel) =
                PushPayload(source.readLong(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<PushPayload>(size)
        }
    }
}
