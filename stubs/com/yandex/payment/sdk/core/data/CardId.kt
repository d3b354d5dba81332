// Stand-in for the payment SDK's missing CardId: the id of a bound card, parcelled as its string value.
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

data class CardId(val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<CardId> {
        override fun createFromParcel(parcel: Parcel): CardId = CardId(parcel.readString()!!)

        override fun newArray(size: Int): Array<CardId?> = arrayOfNulls(size)
    }
}

/** One family-payment info, the same class as the cross-platform one. */
typealias FamilyInfo = com.yandex.xplat.payment.sdk.FamilyInfo
