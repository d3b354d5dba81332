/*
 * Holds the products screen's QR tooltip text and parcels it by hand, with the reader and the
 * writer handling one string in the same order.
 */
package com.yandex.bank.feature.main.internal.screens.products

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

/**
 * @param qrTooltipText text of the QR tooltip
 */
internal data class ProductsParams(
    val qrTooltipText: String = ""
) : ScreenParams {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsParams> =
            object : Parcelable.Creator<ProductsParams> {
                // Reads back the single string written by writeToParcel; a null there makes the !!
                // throw.
                override fun createFromParcel(parcel: Parcel) =
                    ProductsParams(parcel.readString()!!)

                override fun newArray(size: Int): Array<ProductsParams?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The only field written, so createFromParcel must read exactly one string.
        parcel.writeString(qrTooltipText)
    }
}
