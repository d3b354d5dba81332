/*
 * Presents an invoice from the composite offers model through the adapter's invoice interface,
 * with its price converted on demand. Equality, hash and parceling rely solely on the wrapped
 * invoice, so the cached price never affects comparison.
 */
package com.yandex.plus.pay.adapter.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.Serializable

@Serializable
internal class InvoiceImpl(
    private val actualInvoice: PlusPayCompositeOffers.Offer.Invoice,
) : PlusPaySdkAdapter.CompositeOffer.Invoice {

    /**
     * Computed the first time price is read and reused after that; a wrapper rebuilt from a parcel
     * starts without it.
     */
    private val priceLazy by lazy { SettingPayload.toPrice(actualInvoice.price) }

    override val price: PlusPaySdkAdapter.Price
        get() = priceLazy

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceImpl) return false

        if (actualInvoice != other.actualInvoice) return false

        return true
    }

    override fun hashCode(): Int {
        return actualInvoice.hashCode()
    }

    override fun toString(): String {
        return "InvoiceImpl(actualInvoice=$actualInvoice)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(actualInvoice, flags)
    }

    companion object CREATOR : Parcelable.Creator<InvoiceImpl> {
        override fun createFromParcel(parcel: Parcel): InvoiceImpl {
            // Uses this class's loader to resolve the invoice class; a null entry fails at !! with
            // an exception rather than yielding an empty invoice.
            val actualInvoice = parcel.readParcelable<PlusPayCompositeOffers.Offer.Invoice>(
                InvoiceImpl::class.java.classLoader
            )!!
            return InvoiceImpl(actualInvoice)
        }

        override fun newArray(size: Int): Array<InvoiceImpl?> {
            return arrayOfNulls(size)
        }
    }
}
