/*
 * Wraps a string-to-string map so it can be passed as a Parcelable, with equality, hashing and
 * text form all taken from the map. writeToParcel writes the entry count and then each key and
 * value in the map's iteration order. createFromParcel reads that same layout back into a
 * LinkedHashMap, so the entry order survives the round trip.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable

class TrackPayload(val payload: Map<String, String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackPayload) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "TrackPayload(payload=$payload)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many pairs follow: {"a"->"1","b"->"2"} is
        // written as 2, "a", "1", "b", "2".
        dest.writeInt(payload.size)
        payload.forEach { (k, v) ->
            dest.writeString(k)
            dest.writeString(v)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrackPayload> {
        override fun createFromParcel(source: Parcel): TrackPayload {
            val count = source.readInt()
            // readString can return null, so the map is built with nullable types and then cast
            // without a check on return.
            val payload = LinkedHashMap<String?, String?>(count)
            for (i in 0 until count) {
                // Kotlin evaluates the index before the assigned value, so the key is read before
                // its value, matching the write order.
                payload[source.readString()] = source.readString()
            }
            @Suppress("UNCHECKED_CAST")
            return TrackPayload(payload as Map<String, String>)
        }

        override fun newArray(size: Int): Array<out TrackPayload?> {
            return arrayOfNulls(size)
        }
    }
}
