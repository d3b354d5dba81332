/*
 * Holds a card's id, number and system strings as a Parcelable value with field-by-field equality.
 * writeToParcel and CardDataCreator must use the same order: id, then number, then system.
 */
package com.yandex.mobile.drive.wallets

import android.os.Parcel
import android.os.Parcelable

class CardData(
    val id: String,
    val number: String,
    val system: String
) : Parcelable {

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is CardData -> false
            id != other.id -> false
            number != other.number -> false
            system != other.system -> false
            else -> true
        }

    /**
     * Uses the same three fields as equals, so equal cards give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + system.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardData(" +
            "id=" + this.id + ", " +
            "number=" + this.number + ", " +
            "system=" + this.system + ")"
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.number)
        out.writeString(this.system)
    }

    class CardDataCreator : Parcelable.Creator<CardData> {
        override fun createFromParcel(parcel: Parcel): CardData {
            // If any read returns null, !! throws a NullPointerException instead of building a
            // partial card.
            return CardData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardData> = CardDataCreator()
    }
}
