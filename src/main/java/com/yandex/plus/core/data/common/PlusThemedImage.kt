/*
 * Pairs a light-theme and a dark-theme image string, either of which may be null, behind the
 * themed value interface, and supports both kotlinx serialization and Android parceling.
 */
package com.yandex.plus.core.data.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import themed.ThemedValue as SettingPayload

@Serializable
data class PlusThemedImage(
    override val light: String?,
    override val dark: String?
) : Parcelable, SettingPayload<String> {
    // True when neither the light nor the dark variant is set.
    val isEmpty: Boolean
        get() = light == null && dark == null

    override fun describeContents(): Int = 0

    /**
     * Light is written before dark, and CREATOR reads them back in that same order; a null string
     * survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(light)
        writeString(dark)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlusThemedImage> = object : Parcelable.Creator<PlusThemedImage> {
            override fun createFromParcel(parcel: Parcel): PlusThemedImage = PlusThemedImage(
                light = parcel.readString(),
                dark = parcel.readString()
            )

            override fun newArray(size: Int): Array<PlusThemedImage?> = arrayOfNulls(size)
        }
    }
}
