/*
 * Pairs a title and description and makes them Parcelable by hand, writing both strings in a fixed
 * order that CREATOR reads back.
 */
package com.yandex.bank.feature.autotopup.internal.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class ConfirmInstructionEntity(
    val title: String,
    val description: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeString(title)
            writeString(description)
        }

    companion object CREATOR : Parcelable.Creator<ConfirmInstructionEntity> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ConfirmInstructionEntity(
                title = readString()!!,
                description = readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ConfirmInstructionEntity>(size)
    }

}
