/*
 * Holds a legal text plus a list of keyed items, each either plain text or a link. The classes can
 * be serialized with kotlinx.serialization and parcelled on Android, and the parcel code is
 * written by hand. The outer writeToParcel writes the text, then the item count, then each item
 * through writeParcelable. Each item subclass writes its strings in constructor order, and every
 * CREATOR reads fields in exactly the order they were written, so changing one side alone corrupts
 * the data.
 */
package com.yandex.plus.pay.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public data class PlusPayLegalInfo(
    val text: String,
    val items: List<Item>
) : Parcelable {

    @Serializable
    public sealed class Item : Parcelable {

        /**
         * Each subclass overrides this abstract key as a constructor property, so callers can read
         * it without knowing which item kind they hold.
         */
        public abstract val key: String

        @Serializable
        public data class Text(
            override val key: String,
            val text: String,
        ) : Item() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The write order, key then text, must match the reads in the CREATOR below.
                parcel.writeString(key)
                parcel.writeString(text)
            }

            public companion object {

                @JvmField
                public val CREATOR: Parcelable.Creator<Text> = object : Parcelable.Creator<Text> {
                    override fun createFromParcel(parcel: Parcel): Text {
                        // The non-null assertions throw NullPointerException if the parcel holds a
                        // null string at either position.
                        return Text(
                            key = parcel.readString()!!,
                            text = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<Text?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @Serializable
        public data class Link(
            override val key: String,
            val text: String,
            val link: String,
        ) : Item() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The three strings go in the order key, text, link, and the CREATOR reads them
                // back in that same order.
                parcel.writeString(key)
                parcel.writeString(text)
                parcel.writeString(link)
            }

            public companion object {

                @JvmField
                public val CREATOR: Parcelable.Creator<Link> = object : Parcelable.Creator<Link> {
                    override fun createFromParcel(parcel: Parcel): Link {
                        return Link(
                            key = parcel.readString()!!,
                            text = parcel.readString()!!,
                            link = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<Link?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // Writing the count first tells the reader how many items follow, so an empty list writes
        // 0 and nothing more.
        parcel.writeInt(items.size)
        // writeParcelable records each item's class name before its fields, which lets the reader
        // choose the Text or Link CREATOR.
        items.forEach { parcel.writeParcelable(it, flags) }
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<PlusPayLegalInfo> = object : Parcelable.Creator<PlusPayLegalInfo> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): PlusPayLegalInfo {
                return PlusPayLegalInfo(
                    text = parcel.readString()!!,
                    // Items are taken as read from the parcel, without a null check.
                    items = run {
                        // For example, a list with one Text and one Link was written as 2 followed
                        // by both items, so this reads 2 and calls readParcelable twice.
                        val size = parcel.readInt()
                        ArrayList<Item?>(size).apply {
                            repeat(size) {
                                // This class's class loader resolves the item class name that
                                // writeParcelable stored.
                                add(parcel.readParcelable(PlusPayLegalInfo::class.java.classLoader))
                            }
                        }
                    } as List<Item>,
                )
            }

            override fun newArray(size: Int): Array<PlusPayLegalInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
