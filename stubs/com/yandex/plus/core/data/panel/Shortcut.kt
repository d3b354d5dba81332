// Stand-in for the Plus SDK's missing panel Shortcut and ShortcutAction: what every shortcut of the Plus card shows
// (texts, colours, width) and the action its tap runs, here the link it opens; the action travels in parcels through
// its own CREATOR.
package com.yandex.plus.core.data.panel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.data.common.PlusColor
import com.yandex.plus.core.data.common.PlusThemedColor

interface Shortcut : Parcelable {
    val id: String
    val name: String
    val title: String
    val subtitle: String
    val titleTextColor: PlusThemedColor<PlusColor>
    val subtitleTextColor: PlusThemedColor<PlusColor>
    val backgroundColor: PlusThemedColor<PlusColor>
    val action: ShortcutAction?
    val isWidthMatchParent: Boolean
}

data class ShortcutAction(val url: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortcutAction> = object : Parcelable.Creator<ShortcutAction> {
            override fun createFromParcel(parcel: Parcel): ShortcutAction = ShortcutAction(parcel.readString()!!)

            override fun newArray(size: Int): Array<ShortcutAction?> = arrayOfNulls(size)
        }
    }
}
