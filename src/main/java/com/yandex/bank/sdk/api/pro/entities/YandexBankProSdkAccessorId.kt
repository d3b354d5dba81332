/*
 * Carries an accessor id string across an Android Parcel as one string, written and read at the
 * same position.
 */
package com.yandex.bank.sdk.api.pro.entities

import android.os.Parcel
import android.os.Parcelable

data class YandexBankProSdkAccessorId(
    val value: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<YandexBankProSdkAccessorId> = AccessorIdCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AccessorIdCreator : Parcelable.Creator<YandexBankProSdkAccessorId> {
        override fun createFromParcel(parcel: Parcel): YandexBankProSdkAccessorId {
            // The !! makes reading fail with a NullPointerException if the parcel holds a null
            // string at this position.
            return YandexBankProSdkAccessorId(
                value = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<YandexBankProSdkAccessorId?> {
            return arrayOfNulls(size = size)
        }
    }
}
