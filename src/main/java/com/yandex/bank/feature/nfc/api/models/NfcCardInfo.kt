/*
 * Carries a card id as screen parameters. The id is written to a Parcel as a single string, and
 * CREATOR reads it back as a new NfcCardInfo.
 */
package com.yandex.bank.feature.nfc.api.models

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

data class NfcCardInfo(
    val id: String
) : Parcelable, ScreenParams {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NfcCardInfo> {
            // The non-null assertion throws if the parcel holds a null string at this position.
            override fun createFromParcel(parcel: Parcel) =
                NfcCardInfo(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<NfcCardInfo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }
}
