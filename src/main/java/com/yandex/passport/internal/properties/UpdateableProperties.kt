/*
 * Wraps an optional UrlOverride as a Parcelable that defaults to no override. It is written as an
 * int flag followed by the override only when one is present, and ParcelCreator reads it back in
 * that order.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.network.UrlOverride

data class UpdateableProperties(
    val urlOverride: UrlOverride? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the url override follows
        if (urlOverride == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            urlOverride.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateableProperties> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<UpdateableProperties> {
        /**
         * A flag of 0 yields a null urlOverride. Any other value makes UrlOverride.CREATOR consume
         * the following bytes.
         */
        override fun createFromParcel(parcel: Parcel) =
            UpdateableProperties(
                urlOverride = if (parcel.readInt() == 0) null else UrlOverride.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<UpdateableProperties>(size)
    }
}
