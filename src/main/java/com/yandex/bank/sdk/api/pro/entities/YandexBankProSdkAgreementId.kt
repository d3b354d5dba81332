/*
 * Carries an agreement id string across an Android Parcel as a single string.
 */
package com.yandex.bank.sdk.api.pro.entities

import android.os.Parcel
import android.os.Parcelable

data class YandexBankProSdkAgreementId(
    val value: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<YandexBankProSdkAgreementId> = AgreementIdCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AgreementIdCreator : Parcelable.Creator<YandexBankProSdkAgreementId> {
        override fun createFromParcel(parcel: Parcel): YandexBankProSdkAgreementId {
            // A null string at this position fails with a NullPointerException from the !!.
            return YandexBankProSdkAgreementId(
                value = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<YandexBankProSdkAgreementId?> {
            return arrayOfNulls(size = size)
        }
    }
}
