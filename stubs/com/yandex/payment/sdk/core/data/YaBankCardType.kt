// Stand-in for the payment SDK's missing YaBankCardType (the kind of a Yandex Bank card among the
// payment methods) and its mapper from the server's card labels. Parcelled by name.
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

enum class YaBankCardType : Parcelable {
    PlusCard,
    SplitCard,
    ProCard;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<YaBankCardType> {
        override fun createFromParcel(parcel: Parcel): YaBankCardType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<YaBankCardType?> = arrayOfNulls(size)
    }
}

object YaBankCardTypeMapper {
    /** "plus_card", "PLUS_CARD" and "PlusCard" all give PlusCard; an unknown label gives null. */
    fun fromLabel(label: String): YaBankCardType? {
        val key = label.replace("_", "").replace("-", "").lowercase()
        return YaBankCardType.entries.firstOrNull { it.name.lowercase() == key }
    }
}
