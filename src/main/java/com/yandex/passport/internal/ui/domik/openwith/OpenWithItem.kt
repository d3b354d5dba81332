/*
 * Holds an app's package name, display name and icon bitmap as a Parcelable value whose equality
 * and hash cover all three fields. writeToParcel writes the two strings and then the bitmap, and
 * CREATOR reads them back in that same order, so the two must always change together.
 */
package com.yandex.passport.internal.ui.domik.openwith

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

internal class OpenWithItem(
    val packageName: String,
    val name: String,
    val icon: Bitmap
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OpenWithItem
        if (packageName != other.packageName) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun toString(): String =
        "OpenWithItem(packageName=$packageName, name=$name, icon=$icon)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(name)
        parcel.writeParcelable(icon, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OpenWithItem> {
        /**
         * Fields are read in the order writeToParcel wrote them; a null string or bitmap in the
         * parcel makes the matching !! throw a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = OpenWithItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(OpenWithItem::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<OpenWithItem?> = arrayOfNulls(size)
    }
}
