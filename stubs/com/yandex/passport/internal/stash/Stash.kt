// Stand-in for the sign-in SDK's per-account key/value stash, missing from this checkout.
package com.yandex.passport.internal.stash

import android.os.Parcel
import android.os.Parcelable

data class Stash(val cells: Map<String, String>) : Parcelable {
    fun getValue(cell: String): String? = cells[cell]

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cells.size)
        cells.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stash> = object : Parcelable.Creator<Stash> {
            override fun createFromParcel(source: Parcel): Stash {
                val cells = LinkedHashMap<String, String>()
                repeat(source.readInt()) { cells[source.readString()!!] = source.readString()!! }
                return Stash(cells)
            }

            override fun newArray(size: Int): Array<Stash?> = arrayOfNulls(size)
        }
    }
}
