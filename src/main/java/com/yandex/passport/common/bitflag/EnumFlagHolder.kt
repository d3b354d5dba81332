/*
 * Gives a typed enum view over a BitFlagHolder: each enum constant supplies its flag number
 * through bits(), and add, remove, contains and set pass it on to the wrapped holder, which owns
 * all the state. Parceling writes only the wrapped holder, so the enum type is not stored and
 * Creator rebuilds the holder with no real type argument.
 */
package com.yandex.passport.common.bitflag

import android.os.Parcel
import android.os.Parcelable

/**
 * Enum value-based adapter for BitFlagHolder
 * Suitable only for storing bit-flags not numbers
 */
class EnumFlagHolder<T : Enum<T>> constructor(val wrapped: BitFlagHolder = BitFlagHolder()) : Parcelable where T : BitFlag {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    constructor(vararg ts: T) : this(ts.toList())

    /**
     * Starts from an empty holder and sets each listed flag; a duplicate sets the same bit again
     * and leaves the result unchanged.
     */
    constructor(tList: Iterable<T>) : this(
        BitFlagHolder().also { bitFlagHolder ->
            tList.forEach {
                bitFlagHolder.addFlag(it.bits())
            }
        }
    )

    operator fun contains(t: T): Boolean = wrapped.hasFlag(t.bits())

    fun remove(t: T) {
        wrapped.clearFlag(t.bits())
    }

    fun clear() {
        wrapped.clear()
    }

    override fun describeContents(): Int = 0

    fun add(t: T) {
        wrapped.addFlag(t.bits())
    }

    /**
     * Compares only bits, so holders of different enum types with equal bits are equal.
     */
    override fun equals(other: Any?): Boolean = other is EnumFlagHolder<*> && other.wrapped == wrapped

    override fun hashCode(): Int = wrapped.hashCode()

    /**
     * Add value of the flag to value or clear flag bit
     */
    operator fun set(t: T, value: Boolean) {
        if (value) add(t)
        else remove(t)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(wrapped, flags)
    }

    /**
     * Parcel creator
     */
    class Creator : Parcelable.Creator<EnumFlagHolder<*>?> {
        override fun createFromParcel(source: Parcel): EnumFlagHolder<*> =
            EnumFlagHolder<Nothing>(source.readParcelable<BitFlagHolder>(EnumFlagHolder::class.java.classLoader) as BitFlagHolder)

        override fun newArray(size: Int): Array<EnumFlagHolder<*>?> = arrayOfNulls(size)
    }
}
