/*
 * Pairs a Google Play purchase with a user id and a subscription flag, and lets it travel through
 * an Android Parcel or kotlinx serialization. Parceling writes the nested purchase, then the id,
 * then the flag as an int. The Creator reads them back in that same order.
 */
package com.yandex.plus.pay.api.google.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

import purchase.PurchaseInfo

@Serializable
class PurchaseData(
    val purchase: GooglePlayPurchase,
    val userId: String,
    val isSubscription: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The purchase goes first because createFromParcel hands the parcel to
        // GooglePlayPurchase.CREATOR before reading userId, so changing one order without the
        // other misreads every field.
        purchase.writeToParcel(dest, flags)
        dest.writeString(userId)
        dest.writeInt(if (isSubscription) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<PurchaseData> {
        override fun createFromParcel(src: Parcel): PurchaseData {
            return PurchaseData(
                purchase = GooglePlayPurchase.CREATOR.createFromParcel(src),
                userId = src.readString()!!,
                isSubscription = src.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PurchaseData?> = arrayOfNulls(size)
    }

    fun toPurchaseInfo(): PurchaseInfo {
        return PurchaseInfo(
            purchase.orderId,
            purchase.products.firstOrNull(),
            purchase.token,
            isSubscription,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseData) return false

        if (purchase != other.purchase) return false
        if (userId != other.userId) return false
        if (isSubscription != other.isSubscription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = purchase.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + isSubscription.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseData(purchase=$purchase, userId=$userId, isSubscription=$isSubscription)"
    }
}
