/*
 * Holds a nullable master token string and moves it through a Parcel as one nullable string that
 * Creator reads back; fromString and getValueOrDash convert between null and the dash placeholder.
 */
package com.yandex.passport.common.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.exception.NullValueException

data class MasterToken(
    private val value: String?
) : Parcelable {

    fun requireValue() = value ?: throw NullValueException()

    fun getValueOrDash() = value ?: "-"

    fun getValue(): String? = value

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A dash counts as invalid even though fromString never stores one; only direct construction
     * can keep it.
     */
    fun isInvalid() = value == null || value == "invalid_master_token" || value == "-"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        /**
         * Null, empty and dash inputs all become null, so fromString(getValueOrDash()) gives back
         * an equal token.
         */
        @JvmStatic
        fun fromString(value: String?): MasterToken =
            MasterToken(if (value.isNullOrEmpty() || value == "-") null else value)
    }

    class Creator : Parcelable.Creator<MasterToken> {
        override fun createFromParcel(parcel: Parcel): MasterToken {
            return MasterToken(parcel.readString())
        }

        override fun newArray(size: Int): Array<MasterToken?> {
            return arrayOfNulls(size)
        }
    }
}
