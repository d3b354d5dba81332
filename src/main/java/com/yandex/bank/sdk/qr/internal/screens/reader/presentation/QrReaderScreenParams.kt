/*
 * Holds two flags for the QR reader screen and makes them parcelable by hand. Each Boolean is
 * written as an Int, and the creator reads the Ints back in the same order to rebuild the params.
 */
package com.yandex.bank.sdk.qr.internal.screens.reader.presentation

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

internal data class QrReaderScreenParams(
    val requestPermissionOnlyOnce: Boolean,
    val isOldScreen: Boolean
) : ScreenParams {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (requestPermissionOnlyOnce) 1 else 0)
        writeInt(if (isOldScreen) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<QrReaderScreenParams> {

        /**
         * Reads must match the order in writeToParcel: requestPermissionOnlyOnce first, then
         * isOldScreen. Any nonzero Int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) = QrReaderScreenParams(
            requestPermissionOnlyOnce = parcel.readInt() != 0,
            isOldScreen = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<QrReaderScreenParams?>(size)
    }
}
