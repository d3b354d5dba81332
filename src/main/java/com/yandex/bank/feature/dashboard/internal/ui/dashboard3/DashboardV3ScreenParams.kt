/*
 * Holds a product id and a balance string, written to a Parcel as two strings with productId
 * first. The Parcel constructor reads them back in that order, and CREATOR delegates to it so that
 * both paths stay consistent.
 */
package com.yandex.bank.feature.dashboard.internal.ui.dashboard3

import android.os.Parcel
import android.os.Parcelable

data class DashboardV3ScreenParams(
    val productId: String,
    val balance: String
) : Parcelable {
    /**
     * If either string is read back as null, this throws, so both fields must be written non-null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(balance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardV3ScreenParams> {
            override fun createFromParcel(parcel: Parcel): DashboardV3ScreenParams {
                return DashboardV3ScreenParams(parcel)
            }

            override fun newArray(size: Int): Array<DashboardV3ScreenParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
