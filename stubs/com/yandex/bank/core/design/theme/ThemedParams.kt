// Stand-in for the bank SDK's themed value pair (missing from this checkout): one value for the
// light theme and one for the dark theme, carried in screen parameters.
package com.yandex.bank.core.design.theme

import android.os.Parcel
import android.os.Parcelable

data class ThemedParams<T>(
    val light: T,
    val dark: T
) : Parcelable {

    fun get(isDark: Boolean): T = if (isDark) dark else light

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(light)
        dest.writeValue(dark)
    }

    companion object CREATOR : Parcelable.Creator<ThemedParams<Any?>> {

        override fun createFromParcel(source: Parcel): ThemedParams<Any?> {
            val loader = ThemedParams::class.java.classLoader
            return ThemedParams(source.readValue(loader), source.readValue(loader))
        }

        override fun newArray(size: Int): Array<ThemedParams<Any?>?> = arrayOfNulls(size)
    }
}
