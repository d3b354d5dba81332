/*
 * Wraps a PlusPayPrice as the adapter's Price and exposes its amount and currency directly from
 * the wrapped value. Equality, hashing, text form and parceling all defer to that wrapped price,
 * so wrappers around equal prices are interchangeable, for example as HashSet entries.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayPrice
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization stores the price under the key actualPrice.
 */
@Serializable
internal class CompositeOfferPriceImpl(
    @SerialName("actualPrice") val price: PlusPayPrice
) : PlusPaySdkAdapter.Price {

    override val amount: BigDecimal
        get() = price.amount
    override val currency: String
        get() = price.currency

    override fun hashCode(): Int = price.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeOfferPriceImpl) return false

        if (price != other.price) return false

        return true
    }

    override fun toString(): String = "CompositeOfferPriceImpl(actualPrice=$price)"
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only the wrapped price, which createFromParcel reads back as one
        // Parcelable. A null read there fails through !!.
        parcel.writeParcelable(price, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompositeOfferPriceImpl> {
            override fun createFromParcel(parcel: Parcel): CompositeOfferPriceImpl =
                CompositeOfferPriceImpl(parcel.readParcelable(CompositeOfferPriceImpl::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<CompositeOfferPriceImpl?> = arrayOfNulls(size)
        }
    }
}
