/*
 * Wraps a cashback promo id string in an inline value class that also travels through a Parcel as
 * one string.
 */
package com.yandex.bank.sdk.api.pro.entities

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class YandexBankProSdkCashbackPromoId(val id: String) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<YandexBankProSdkCashbackPromoId> =
            CashbackPromoIdCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the bare id, so string templates and logs show the id itself rather than a wrapper
     * form.
     */
    override fun toString(): String {
        return id
    }

    class CashbackPromoIdCreator :
        Parcelable.Creator<YandexBankProSdkCashbackPromoId> {
        override fun createFromParcel(parcel: Parcel): YandexBankProSdkCashbackPromoId {
            // Fails through the !! if a null string was written.
            return YandexBankProSdkCashbackPromoId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<YandexBankProSdkCashbackPromoId?> {
            return arrayOfNulls(size)
        }
    }
}
