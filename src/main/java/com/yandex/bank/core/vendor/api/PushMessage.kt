/*
 * Wraps push data as string pairs and parcels it by hand: writeToParcel writes the entry count,
 * then each key and value in turn, and PushMessageCreator reads the same sequence back.
 */
package com.yandex.bank.core.vendor.api

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class PushMessage(
    val data: Map<String, String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for ((key, value) in data) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushMessage> = PushMessageCreator()
    }

    class PushMessageCreator : Parcelable.Creator<PushMessage> {

        override fun createFromParcel(parcel: Parcel): PushMessage {
            val size = parcel.readInt()
            // Sized from the count read first; LinkedHashMap keeps entries in the order they were
            // written.
            val dataMap = LinkedHashMap<String?, String?>(size)
            // Each entry's key is read before its value, mirroring the write order.
            repeat(size) { dataMap[parcel.readString()] = parcel.readString() }
            @Suppress("UNCHECKED_CAST")
            return PushMessage(data = dataMap as Map<String, String>)
        }

        override fun newArray(size: Int): Array<PushMessage?> = arrayOfNulls(size)
    }
}
