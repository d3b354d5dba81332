/*
 * Holds optional light-mode and dark-mode color ints, built either from hex strings or from a
 * parcel, and is also serializable. In a parcel, each color is stored as a presence flag followed
 * by its value when present, and CREATOR reads back the same sequence.
 */
package com.yandex.plus.core.data.common

import android.os.Parcel
import android.os.Parcelable
import colorsource.ColorPairSource
import colorutils.ColorHexParser
import kotlinx.serialization.Serializable

/**
 * Pair of Int colors. Used for light and dark modes.
 */
@Serializable
internal data class ColorPair(
    override val light: Int? = null,
    override val dark: Int? = null
) : Parcelable, ColorPairSource<Int> {

    override fun describeContents(): Int = 0

    /**
     * A null color becomes a single 0, and a present color becomes 1 followed by the value; for
     * example, light = null and dark = 5 write 0, 1, 5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (light == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(light)
        }
        if (dark == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dark)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorPair> = object : Parcelable.Creator<ColorPair> {
            override fun createFromParcel(parcel: Parcel): ColorPair {
                // Reads a flag, then reads a value only when the flag is nonzero; the
                // light-then-dark order must match writeToParcel.
                val light = if (parcel.readInt() == 0) null else parcel.readInt()
                val dark = if (parcel.readInt() == 0) null else parcel.readInt()
                return ColorPair(light, dark)
            }

            override fun newArray(size: Int): Array<ColorPair?> = arrayOfNulls(size)
        }

        /**
         * A null hex string leaves that mode's color null.
         */
        fun create(lightColorHex: String?, darkColorHex: String?): ColorPair {
            return ColorPair(
                light = parseColor(lightColorHex),
                dark = parseColor(darkColorHex)
            )
        }

        /**
         * Returns null for null input without calling the parser.
         */
        fun parseColor(colorHex: String?): Int? {
            return colorHex?.let { ColorHexParser.parseHex(it) }
        }
    }

}
