/*
 * Describes a color gradient, either linear with an angle or radial with a radius pair and a
 * center pair, that can be passed between Android components as a Parcelable and also serialized
 * with kotlinx.serialization. Each variant writes its own fields in writeToParcel and rebuilds
 * them in its CREATOR, so the two must handle the same fields in the same order. Colors and
 * positions travel as a count followed by that many values.
 */
package com.yandex.plus.core.data.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class PlusGradient : Parcelable {

    abstract val colors: List<Int>

    /**
     * Positions are written after the colors with their own count, so parceling succeeds even if
     * their size differs from the size of colors.
     */
    abstract val positions: List<Double>

    @Serializable
    data class Linear(
        override val colors: List<Int>,
        override val positions: List<Double>,
        val angle: Double
    ) : PlusGradient() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Linear> = object : Parcelable.Creator<Linear> {
                override fun createFromParcel(source: Parcel): Linear {
                    val colors = with(source) {
                        // The leading count sizes the list: for two colors, writeToParcel puts 2
                        // followed by two ints, so this loop reads exactly two ints before the
                        // positions begin.
                        val size = readInt()
                        ArrayList<Int>(size).apply {
                            repeat(size) {
                                add(readInt())
                            }
                        }
                    }
                    val positions = with(source) {
                        val size = readInt()
                        ArrayList<Double>(size).apply {
                            repeat(size) {
                                add(readDouble())
                            }
                        }
                    }

                    // The angle is read last because writeToParcel writes it after the positions.
                    return Linear(colors, positions, source.readDouble())
                }

                override fun newArray(size: Int): Array<Linear?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(colors.size)
            colors.forEach { dest.writeInt(it) }
            dest.writeInt(positions.size)
            positions.forEach { dest.writeDouble(it) }
            dest.writeDouble(angle)
        }

        override fun describeContents(): Int = 0

    }

    @Serializable
    data class Radial(
        override val colors: List<Int>,
        override val positions: List<Double>,
        val radius: Pair<Double, Double>,
        val center: Pair<Double, Double>
    ) : PlusGradient() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Radial> = object : Parcelable.Creator<Radial> {
                override fun createFromParcel(source: Parcel): Radial {

                    val colors = with(source) {
                        val size = readInt()
                        ArrayList<Int>(size).apply {
                            repeat(size) {
                                add(readInt())
                            }
                        }
                    }
                    val positions = with(source) {
                        val size = readInt()
                        ArrayList<Double>(size).apply {
                            repeat(size) {
                                add(readDouble())
                            }
                        }
                    }
                    // Radius and center come back as plain Serializable objects, so the cast
                    // restores the Pair type that writeToParcel stored, and the radius must be
                    // read before the center to match the write order.
                    @Suppress("UNCHECKED_CAST")
                    val radius = source.readSerializable() as Pair<Double, Double>
                    @Suppress("UNCHECKED_CAST")
                    val center = source.readSerializable() as Pair<Double, Double>

                    return Radial(colors, positions, radius, center)
                }

                override fun newArray(size: Int): Array<Radial?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(colors.size)
            colors.forEach { dest.writeInt(it) }
            dest.writeInt(positions.size)
            positions.forEach { dest.writeDouble(it) }
            // Pair implements java.io.Serializable, which lets each pair go into the parcel in a
            // single call.
            dest.writeSerializable(radius)
            dest.writeSerializable(center)
        }

        override fun describeContents(): Int = 0

    }

}
