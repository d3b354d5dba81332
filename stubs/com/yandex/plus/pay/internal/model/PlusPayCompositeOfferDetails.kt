// Stand-in for the Plus Pay SDK's missing offer details: what the tarifficator backend says about one
// composite offer before paying it (whether it can be paid silently, the payer's payment methods).
package com.yandex.plus.pay.internal.model

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import kotlinx.serialization.Serializable

@Serializable
data class PlusPayCompositeOfferDetails(
    val offer: PlusPayCompositeOffers.Offer,
    val silentInvoiceAvailable: Boolean,
    val paymentMethodIds: List<String>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        offer.writeToParcel(parcel, flags)
        parcel.writeInt(if (silentInvoiceAvailable) 1 else 0)
        parcel.writeStringList(paymentMethodIds)
    }

    companion object CREATOR : Parcelable.Creator<PlusPayCompositeOfferDetails> {
        override fun createFromParcel(parcel: Parcel): PlusPayCompositeOfferDetails = PlusPayCompositeOfferDetails(
            PlusPayCompositeOffers.Offer.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.createStringArrayList()!!,
        )

        override fun newArray(size: Int): Array<PlusPayCompositeOfferDetails?> = arrayOfNulls(size)
    }
}

/** Whether the payer agreed to get advertising mail, as the checkout screen carries it. */
@Serializable
data class PlusPayMailingAdsAgreement(
    val required: Boolean,
    val text: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<PlusPayMailingAdsAgreement> {
        override fun createFromParcel(parcel: Parcel): PlusPayMailingAdsAgreement =
            PlusPayMailingAdsAgreement(parcel.readInt() != 0, parcel.readString())

        override fun newArray(size: Int): Array<PlusPayMailingAdsAgreement?> = arrayOfNulls(size)
    }
}
