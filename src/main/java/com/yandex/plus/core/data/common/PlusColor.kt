/*
 * Represents a color that is either a single color int or a list of gradients, and can be both
 * serialized and parceled. Each subclass parcels only its own content and restores it through its
 * own CREATOR.
 */
package com.yandex.plus.core.data.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class PlusColor : Parcelable {

    @Serializable
    data class Color(val color: Int) : PlusColor() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(color)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Color> = object : Parcelable.Creator<Color> {
                override fun createFromParcel(parcel: Parcel): Color {
                    return Color(
                        color = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Color?> = arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class Gradient(val gradients: List<PlusGradient>) : PlusColor() {
        override fun describeContents(): Int = 0

        /**
         * Writes the count first and then each gradient; writeParcelable also records the class
         * name, which readParcelable uses to find the matching creator. An empty list writes only
         * 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(gradients.size)
            gradients.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Gradient> = object : Parcelable.Creator<Gradient> {
                override fun createFromParcel(parcel: Parcel): Gradient {
                    // The count read here drives the loop, so a size of 0 produces an empty list.
                    val size = parcel.readInt()
                    val gradients = ArrayList<PlusGradient?>(size)
                    for (i in 0 until size) {
                        // This class's class loader is used to resolve the stored PlusGradient
                        // class.
                        gradients.add(parcel.readParcelable(Gradient::class.java.classLoader))
                    }
                    // readParcelable returns nullable elements, so the list is cast to the
                    // non-null element type.
                    @Suppress("UNCHECKED_CAST")
                    return Gradient(gradients as List<PlusGradient>)
                }

                override fun newArray(size: Int): Array<Gradient?> = arrayOfNulls(size)
            }
        }
    }
}
