/*
 * Carries a list of per-product screen params and the id of the product to open first, as
 * navigation screen params that travel through a Parcel. writeToParcel writes the product count,
 * then each product, then the id, and CREATOR reads them back in that same order.
 */
package com.yandex.bank.feature.dashboard.internal.ui.dashboard3

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

data class DashboardV3Params(
    val products: List<DashboardV3ScreenParams>,
    val initialProductId: String
) : ScreenParams {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
        parcel.writeString(initialProductId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardV3Params> {
            override fun createFromParcel(parcel: Parcel): DashboardV3Params {
                val size = parcel.readInt()
                val products = ArrayList<DashboardV3ScreenParams>(size)
                repeat(size) {
                    products.add(DashboardV3ScreenParams.CREATOR.createFromParcel(parcel))
                }
                // The id is read only after every product has been read, to match the write order.
                // A null string at this point throws.
                return DashboardV3Params(products, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DashboardV3Params?> {
                return arrayOfNulls(size)
            }
        }
    }
}
