/*
 * Carries a track id string across an Android Parcel, writing and reading exactly one string at
 * the same position.
 */
package com.yandex.bank.sdk.api.pro.entities

import android.os.Parcel
import android.os.Parcelable

data class YandexBankProSdkTrackId(
    val value: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<YandexBankProSdkTrackId> = TrackIdCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class TrackIdCreator : Parcelable.Creator<YandexBankProSdkTrackId> {
        override fun createFromParcel(parcel: Parcel): YandexBankProSdkTrackId {
            // The !! turns a null string read from the parcel into a NullPointerException instead
            // of a TrackId holding null.
            return YandexBankProSdkTrackId(
                value = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<YandexBankProSdkTrackId?> {
            return arrayOfNulls(size = size)
        }
    }
}
