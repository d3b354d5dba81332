/*
 * Carries a product string and an optional agreement id as a filter value that can travel through
 * Android Parcels and compares by value. writeToParcel writes product and then agreementId, and
 * CREATOR reads them back in that same order, so the two must change together. hashCode mixes the
 * same two fields that equals compares.
 */
package com.yandex.bank.feature.transactions.api.entities

import android.os.Parcel
import android.os.Parcelable

internal class TransactionsFeedFilterEntity(
    val product: String,
    val agreementId: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel. A null agreementId is written as a null
     * string and comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(product)
        out.writeString(agreementId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionsFeedFilterEntity) return false

        if (product != other.product) return false
        if (agreementId != other.agreementId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = product.hashCode()
        // A null agreementId adds 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (agreementId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionsFeedFilterEntity(product=$product, agreementId=$agreementId)"
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionsFeedFilterEntity> =
            object : Parcelable.Creator<TransactionsFeedFilterEntity> {
                override fun createFromParcel(parcel: Parcel): TransactionsFeedFilterEntity {
                    // The constructor requires a non-null product, so a parcel whose first string
                    // is null throws a NullPointerException here.
                    return TransactionsFeedFilterEntity(
                        product = parcel.readString()!!,
                        agreementId = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<TransactionsFeedFilterEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
