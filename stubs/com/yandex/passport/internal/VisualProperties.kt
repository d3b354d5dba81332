// Stand-in for the sign-in SDK's look of its sign-in screens, missing from this checkout (strannik's own
// VisualProperties is the older copy of the same class).
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable

data class VisualProperties(
    val isNoReturnToHost: Boolean = false,
    val isSkipButtonShown: Boolean = false,
    val authMessage: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isNoReturnToHost) 1 else 0)
        dest.writeInt(if (isSkipButtonShown) 1 else 0)
        dest.writeString(authMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisualProperties> = object : Parcelable.Creator<VisualProperties> {
            override fun createFromParcel(source: Parcel) =
                VisualProperties(source.readInt() != 0, source.readInt() != 0, source.readString())

            override fun newArray(size: Int) = arrayOfNulls<VisualProperties>(size)
        }
    }
}
