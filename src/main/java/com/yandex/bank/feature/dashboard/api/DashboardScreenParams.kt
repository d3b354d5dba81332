/*
 * Carries the product and an optional agreement id for the dashboard screen, and makes them
 * Parcelable with value-based equality and hashing. writeToParcel stores the product by its enum
 * name and then the agreement id, and CREATOR reads them back in that same order, so the two must
 * change together. The product defaults to WALLET and the agreement id defaults to null.
 */
package com.yandex.bank.feature.dashboard.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.sdk.common.entities.ProductId

class DashboardScreenParams(
    val productId: ProductId = ProductId.WALLET,
    val agreementId: String? = null
) : ScreenParams {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId.name)
        parcel.writeString(agreementId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardScreenParams) return false

        if (productId != other.productId) return false
        if (agreementId != other.agreementId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + (agreementId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DashboardScreenParams(productId=$productId, agreementId=$agreementId)"
    }

    companion object CREATOR : Parcelable.Creator<DashboardScreenParams> {
        override fun createFromParcel(parcel: Parcel): DashboardScreenParams {
            // valueOf throws if the stored name matches no ProductId constant, and !! throws on a
            // null string, although writeToParcel always writes a name here.
            return DashboardScreenParams(ProductId.valueOf(parcel.readString()!!), parcel.readString())
        }

        override fun newArray(size: Int): Array<DashboardScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}
