/*
 * Groups several CompositeUpsale items under one session and batch identifier and carries them
 * through an Android Parcel. The list is written as a count followed by each item's own parcel
 * data. CREATOR reads the two strings, then the count, then that many items.
 */
package com.yandex.plus.core.data.upsale

import android.os.Parcel
import android.os.Parcelable

public class CompositeUpsales(
    public val sessionId: String,
    public val offersBatchId: String,
    public val list: List<CompositeUpsale>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeUpsales) return false
        if (sessionId != other.sessionId) return false
        if (offersBatchId != other.offersBatchId) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + offersBatchId.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompositeUpsales(sessionId=$sessionId, offersBatchId=$offersBatchId, list=$list)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(offersBatchId)
        // The count comes first because the items have no terminator. With two items the parcel
        // holds 2 and then two CompositeUpsale blocks. With zero items it holds 0 and reads back
        // an empty list.
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
    }

    public companion object CREATOR : Parcelable.Creator<CompositeUpsales> {
        override fun createFromParcel(source: Parcel): CompositeUpsales = CompositeUpsales(
            sessionId = source.readString()!!,
            offersBatchId = source.readString()!!,
            list = source.readInt()
                .let { listSize -> List(listSize) { CompositeUpsale.createFromParcel(source) } },
        )

        override fun newArray(size: Int): Array<CompositeUpsales?> = arrayOfNulls(size)
    }
}
