/*
 * Settings for closing a result screen: whether the button shows, an auto-hide delay and whether
 * to hide the success state. They are parcelled as int, long, int in that order.
 */
package com.yandex.payment.sdk.model.data

import android.os.Parcel
import android.os.Parcelable

class ResultScreenClosing constructor(
    val showButton: Boolean = true,
    val delayToAutoHide: Long = -1L,
    val hideSuccessState: Boolean = false
) : Parcelable {

    /**
     * This two-argument overload always passes false for hideSuccessState.
     */
    constructor(showButton: Boolean = true, delayToAutoHide: Long = -1L) : this(
        showButton, delayToAutoHide, false
    )

    val isAutoHideImmediate: Boolean
        get() = delayToAutoHide == 0L

    /**
     * A zero delay forces this to true. With delayToAutoHide 0 and hideSuccessState false, the
     * result is still true, while the default delay of -1 leaves it false.
     */
    val shouldHideSuccessState: Boolean
        get() = hideSuccessState || isAutoHideImmediate

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showButton) 1 else 0)
        parcel.writeLong(delayToAutoHide)
        parcel.writeInt(if (hideSuccessState) 1 else 0)
    }

    class ResultScreenClosingCreator : Parcelable.Creator<ResultScreenClosing> {
        override fun createFromParcel(parcel: Parcel) = ResultScreenClosing(
            showButton = parcel.readInt() != 0,
            delayToAutoHide = parcel.readLong(),
            hideSuccessState = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ResultScreenClosing?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ResultScreenClosingCreator()
    }
}
