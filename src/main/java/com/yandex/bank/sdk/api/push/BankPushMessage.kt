/*
 * Carries push payload key/value pairs across Android Parcels. Writing puts the entry count first,
 * then alternating key and value strings; reading takes them back in the same order into an
 * insertion-ordered map.
 */
package com.yandex.bank.sdk.api.push

import android.os.Parcel
import android.os.Parcelable

/**
 * Data of a push message.
 *
 * Contains a Map with push data.
 */
data class BankPushMessage(
    val data: Map<String, String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The count written first tells createFromParcel how many pairs to read. For example, a
        // two-entry map writes 2, then k1, v1, k2, v2.
        dest.writeInt(data.size)
        for ((key, value) in data) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BankPushMessage> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): BankPushMessage {
                val dataSize = source.readInt()
                val data = LinkedHashMap<String?, String?>(dataSize)
                repeat(dataSize) {
                    data[source.readString()] = source.readString()
                }
                return BankPushMessage(data as Map<String, String>)
            }

            override fun newArray(size: Int): Array<BankPushMessage?> = arrayOfNulls(size)
        }
    }
}
