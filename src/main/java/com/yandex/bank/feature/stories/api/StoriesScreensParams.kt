/*
 * Carries the stories screen's arguments through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel have to use the same field order, three strings and then two ints,
 * because a Parcel is read back by position.
 */
package com.yandex.bank.feature.stories.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

class StoriesScreensParams(
    val target: String,
    val agreementId: String?,
    val progressType: String?,
    val showBackButton: Boolean,
    val showCloseButton: Boolean
) : ScreenParams {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // target is written first and read back with !!, so a parcel with a null target fails with
        // a NullPointerException when it is read.
        dest.writeString(target)
        dest.writeString(agreementId)
        dest.writeString(progressType)
        // Each Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (showBackButton) 1 else 0)
        dest.writeInt(if (showCloseButton) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StoriesScreensParams> {
        override fun createFromParcel(parcel: Parcel): StoriesScreensParams {
            val target = parcel.readString()!!
            val agreementId = parcel.readString()
            val progressType = parcel.readString()
            val showBackButton = (parcel.readInt() != 0)
            val showCloseButton = (parcel.readInt() != 0)
            return StoriesScreensParams(target, agreementId, progressType, showBackButton, showCloseButton)
        }

        override fun newArray(size: Int): Array<StoriesScreensParams?> =
            arrayOfNulls(size)
    }
}
