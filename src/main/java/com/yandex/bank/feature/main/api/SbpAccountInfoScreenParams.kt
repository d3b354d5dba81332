/*
 * Passes one account id string between screens as a Parcelable. writeToParcel writes only that
 * string, and CREATOR reads it back with readString. createFromParcel throws if the parcel yields
 * null instead of a string.
 */
package com.yandex.bank.feature.main.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

data class SbpAccountInfoScreenParams(
    val sbpAccountId: String
) : ScreenParams {
    private class ParamsCreator : Parcelable.Creator<SbpAccountInfoScreenParams> {
        override fun createFromParcel(source: Parcel) =
            SbpAccountInfoScreenParams(source.readString()!!)

        override fun newArray(size: Int): Array<SbpAccountInfoScreenParams?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SbpAccountInfoScreenParams> = ParamsCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sbpAccountId)
    }
}
