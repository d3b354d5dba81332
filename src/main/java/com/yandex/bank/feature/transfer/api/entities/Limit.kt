/*
 * Holds a money limit as an exact BigDecimal amount with a text description, and lets it pass
 * through an Android Parcel: writeToParcel writes the amount as a Serializable and then the
 * description, and CREATOR reads them back in that same order. Equality and hash use both fields.
 */
package com.yandex.bank.feature.transfer.api.entities

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

internal class Limit(
    val amount: BigDecimal,
    val description: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeSerializable(amount)
            writeString(description)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Limit) return false

        if (amount != other.amount) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "Limit(amount=$amount, description=$description)"
    }

    companion object CREATOR : Parcelable.Creator<Limit> {
        /**
         * Reads must mirror writeToParcel's order. readString()!! throws if the description slot
         * holds null, but writeToParcel never writes one because description is non-null.
         */
        override fun createFromParcel(parcel: Parcel): Limit {
            return Limit(
                amount = parcel.readSerializable() as BigDecimal,
                description = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Limit?> {
            return arrayOfNulls(size)
        }
    }
}
