/*
 * Holds the PersonalInfoMode and the name, phone and email flags that set which personal-info
 * fields may be shown. It is assembled through the nested Builder and carried between components
 * as a Parcelable. The writer and the CREATOR must keep the same field order: the mode as its enum
 * name, then the three flags as ints.
 */
package com.yandex.payment.sdk.model.data

import android.os.Parcel
import android.os.Parcelable
import personalinfo.PersonalInfoMode

class PersonalInfoConfig constructor(
    val mode: PersonalInfoMode,
    val showName: Boolean,
    val showPhone: Boolean,
    val showEmail: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode.name)
        parcel.writeInt(if (showName) 1 else 0)
        parcel.writeInt(if (showPhone) 1 else 0)
        parcel.writeInt(if (showEmail) 1 else 0)
    }

    class PersonalInfoConfigCreator : Parcelable.Creator<PersonalInfoConfig> {
        /**
         * Reads in write order. valueOf throws for a mode name it does not know, !! throws on a
         * null string, and any nonzero int counts as true.
         */
        override fun createFromParcel(parcel: Parcel) = PersonalInfoConfig(
            mode = PersonalInfoMode.valueOf(parcel.readString()!!),
            showName = parcel.readInt() != 0,
            showPhone = parcel.readInt() != 0,
            showEmail = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PersonalInfoConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = PersonalInfoConfigCreator()

        @JvmStatic
        val DEFAULT = Builder()
            .setMode(PersonalInfoMode.SHOW_IF_NOT_AUTHORIZED)
            .setShowName(true)
            .setShowPhone(true)
            .setShowEmail(true)
            .build()
    }

    class Builder {
        /**
         * A fresh Builder starts at HIDE with every field off, so build() with no setters gives a
         * config that shows nothing.
         */
        private var mode: PersonalInfoMode = PersonalInfoMode.HIDE
        private var showName = false
        private var showPhone = false
        private var showEmail = false

        fun build() = PersonalInfoConfig(mode, showName, showPhone, showEmail)

        /**
         * Each setter returns the Builder through apply, so calls can be chained as in DEFAULT.
         */
        fun setMode(mode: PersonalInfoMode) = apply {
            this.mode = mode
        }

        fun setShowName(showName: Boolean) = apply {
            this.showName = showName
        }

        fun setShowPhone(showPhone: Boolean) = apply {
            this.showPhone = showPhone
        }

        fun setShowEmail(showEmail: Boolean) = apply {
            this.showEmail = showEmail
        }
    }
}
