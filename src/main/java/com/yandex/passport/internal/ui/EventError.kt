/*
 * Carries an error code together with a Throwable as a Parcelable. If no Throwable is given, one
 * is built with the code as its message. The code is written to the parcel before the serialized
 * throwable, and CREATOR reads them back in that same order.
 */
package com.yandex.passport.internal.ui

import android.os.Parcel
import android.os.Parcelable

data class EventError @JvmOverloads constructor(@JvmField val errorCode: String, @JvmField val exception: Throwable = Throwable(errorCode)) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorCode)
        parcel.writeSerializable(exception)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EventError> = object : Parcelable.Creator<EventError> {

            override fun createFromParcel(parcel: Parcel): EventError {
                return EventError(parcel.readString()!!, parcel.readSerializable() as Throwable)
            }

            override fun newArray(size: Int): Array<EventError?> = kotlin.arrayOfNulls(size)
        }
    }
}
