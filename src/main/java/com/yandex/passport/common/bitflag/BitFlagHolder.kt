/*
 * Keeps a set of bit flags in one mutable unsigned int, which add, clear and has calls change or
 * test after turning a flag number into a mask through BitFlagUtils. Equality and hash depend only
 * on those bits, so any two holders with the same bits are equal.
 */
package com.yandex.passport.common.bitflag

import android.os.Parcel
import android.os.Parcelable

/**
 * Wrap any int number
 */
open class BitFlagHolder constructor(var flags: UInt = 0u) : Parcelable {

    fun hasFlag(flag: Int) = flags and BitFlagUtils.mask(flag) != 0u

    fun clearFlag(flag: Int) {
        flags = flags and BitFlagUtils.mask(flag).inv()
    }

    fun clear() {
        flags = 0u
    }

    fun addFlag(flag: Int) {
        flags = flags or BitFlagUtils.mask(flag)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = other is BitFlagHolder && other.flags == flags

    override fun hashCode(): Int = flags.toInt()

    /**
     * The parameter named flags hides the property, hence this.flags; the unsigned value is
     * written as a signed int and Creator's toUInt restores the same bits.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.flags.toInt())
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    /**
     * Parcel creator
     */
    class Creator : Parcelable.Creator<BitFlagHolder?> {
        override fun createFromParcel(source: Parcel): BitFlagHolder {
            return BitFlagHolder(source.readInt().toUInt())
        }

        override fun newArray(size: Int): Array<BitFlagHolder?> {
            return arrayOfNulls(size)
        }
    }
}
