/*
 * Holds a named feature with its end date, parcelable field by field.
 */
package com.yandex.plus.pay.api.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Feature(
    val end: Date,
    val feature: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The date is written as a Serializable object and cast back to Date on read, so both
        // sides must keep the order of date first, then name.
        dest.writeSerializable(end)
        dest.writeString(feature)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<Feature> {
        override fun createFromParcel(src: Parcel): Feature {
            return Feature(
                end = src.readSerializable() as Date,
                feature = src.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
    }
}
