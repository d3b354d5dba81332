/*
 * Makes a styled text fragment with its id, text, optional themed color and bold and italic flags
 * passable through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order.
 */
package com.yandex.plus.core.data.panel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.data.common.PlusColor
import com.yandex.plus.core.data.common.PlusThemedColor

data class ShortcutStyledText(
    val id: String,
    val text: String,
    val textColor: PlusThemedColor<PlusColor>?,
    val isBold: Boolean,
    val isItalic: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        // A leading int flag marks whether a color follows: 0 means null and nothing more is
        // written for it, and 1 means the color's own parcel data comes next.
        if (textColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            textColor.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isBold) 1 else 0)
        dest.writeInt(if (isItalic) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShortcutStyledText> = object : Parcelable.Creator<ShortcutStyledText> {
            override fun createFromParcel(source: Parcel): ShortcutStyledText {
                // Fields are read back in write order; the !! on id and text throws if a null
                // string was read.
                return ShortcutStyledText(
                    id = source.readString()!!,
                    text = source.readString()!!,
                    textColor = if (source.readInt() == 0) null else PlusThemedColor.CREATOR.createFromParcel(source) as PlusThemedColor<PlusColor>,
                    isBold = source.readInt() != 0,
                    isItalic = source.readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ShortcutStyledText?>(size)
        }
    }
}
