/*
 * Holds a skeleton id and its hash, read from the JSON keys skeleton_id and hash through a Moshi
 * generated adapter and passed between components as a Parcelable.
 */
package com.yandex.bank.feature.divkit.api.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalSkeleton(
    @Json(name = "skeleton_id")
    val skeletonId: String,
    @Json(name = "hash")
    val hash: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * skeletonId is written before hash, and createFromParcel must read them in that order,
     * throwing if either is null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(skeletonId)
        dest.writeString(hash)
    }

    companion object CREATOR : Parcelable.Creator<LocalSkeleton> {
        override fun createFromParcel(parcel: Parcel): LocalSkeleton {
            return LocalSkeleton(
                skeletonId = parcel.readString()!!,
                hash = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocalSkeleton?> {
            return arrayOfNulls(size)
        }
    }
}
