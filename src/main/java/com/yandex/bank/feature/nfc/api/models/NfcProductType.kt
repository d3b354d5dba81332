/*
 * Product types that travel as parcelable screen parameters. Each entry is written as its name
 * string, and CREATOR looks it up again with valueOf.
 */
package com.yandex.bank.feature.nfc.api.models

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

enum class NfcProductType : Parcelable, ScreenParams {
    PLUS, SPLIT, PRO, OTHER;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NfcProductType> {
            // A null string fails the non-null assertion, and a name that matches no entry makes
            // valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) =
                NfcProductType.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<NfcProductType>(size)
        }
    }
}
