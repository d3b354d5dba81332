/*
 * Holds one color for a light theme and one for a dark theme, exposed through ThemedValue, and
 * parcels them as two Parcelables, light first and then dark. Either may be null when T allows it,
 * and the CREATOR always rebuilds a PlusThemedColor<PlusColor?>.
 */
package com.yandex.plus.core.data.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import themed.ThemedValue

@Serializable
data class PlusThemedColor<T : PlusColor?>(
    override val light: T,
    override val dark: T
) : Parcelable,
    ThemedValue<T> {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlusThemedColor<*>> = object : Parcelable.Creator<PlusThemedColor<*>> {
            // This class's class loader is used to find the concrete color classes while reading.
            override fun createFromParcel(source: Parcel): PlusThemedColor<*> = PlusThemedColor<PlusColor?>(
                source.readParcelable(PlusThemedColor::class.java.classLoader),
                source.readParcelable(PlusThemedColor::class.java.classLoader),
            )

            override fun newArray(size: Int): Array<PlusThemedColor<*>?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(light, flags)
        parcel.writeParcelable(dark, flags)
    }

    override fun describeContents() = 0
}
