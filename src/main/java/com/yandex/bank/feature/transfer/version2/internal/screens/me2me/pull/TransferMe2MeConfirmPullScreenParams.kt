/*
 * Carries the bank identifier to the pull confirmation screen and writes it to and reads it from a
 * Parcel by hand.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.me2me.pull

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

internal data class TransferMe2MeConfirmPullScreenParams(val bankId: String) : ScreenParams {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankId)
    }

    companion object CREATOR : Parcelable.Creator<TransferMe2MeConfirmPullScreenParams> {
        /**
         * The non-null assertion holds for parcels written by writeToParcel, because bankId is a
         * non-null String.
         */
        override fun createFromParcel(parcel: Parcel) = TransferMe2MeConfirmPullScreenParams(parcel.readString()!!)

        override fun newArray(size: Int): Array<TransferMe2MeConfirmPullScreenParams?> = arrayOfNulls(size)
    }
}
