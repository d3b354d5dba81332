/*
 * Wraps a single accessor id so it can travel through an Android Parcel; writing and reading both
 * delegate to YandexBankProSdkAccessorId, so the accessor's parcel form is just the id's one
 * string.
 */
package com.yandex.bank.sdk.api.pro.entities

import android.os.Parcel
import android.os.Parcelable

data class YandexBankProSdkAccessor(
    val id: YandexBankProSdkAccessorId
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<YandexBankProSdkAccessor> = AccessorCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        id.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AccessorCreator : Parcelable.Creator<YandexBankProSdkAccessor> {
        override fun createFromParcel(parcel: Parcel): YandexBankProSdkAccessor {
            // Reads with the id's own creator because writeToParcel wrote the id's fields
            // directly, with no class marker in front.
            return YandexBankProSdkAccessor(
                id = YandexBankProSdkAccessorId.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<YandexBankProSdkAccessor?> {
            return arrayOfNulls(size = size)
        }
    }
}
