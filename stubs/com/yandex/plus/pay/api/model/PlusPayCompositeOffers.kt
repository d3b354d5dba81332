// Stand-in for the Plus Pay SDK's missing composite offers model: what the tarifficator backend offers
// for a product target (a tariff, option offers, what to pay now and the texts to show), as the
// purchase screens, the payment service and their parcelled operations carry it.
package com.yandex.plus.pay.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/** An amount in a currency. */
@Serializable
@Parcelize
data class PlusPayPrice(
    @Contextual val amount: BigDecimal,
    val currency: String,
) : Parcelable

@Serializable
data class PlusPayCompositeOffers(
    val offers: List<Offer>,
) {

    @Serializable
    data class Offer(
        val positionId: String,
        val structureType: StructureType,
        val tariffOffer: Tariff?,
        val optionOffers: List<Option>,
        val invoices: List<Invoice>,
        val assets: Assets?,
        val legalInfo: PlusPayLegalInfo?,
        val meta: Meta,
    ) : Parcelable {

        /** The price of everything paid now: the sum of the invoices (null when nothing is to pay). */
        val totalPrice: PlusPayPrice?
            get() = invoices.map { it.price }.reduceOrNull { sum, price ->
                PlusPayPrice(sum.amount + price.amount, sum.currency)
            }

        enum class StructureType { TARIFF, OPTION, COMPOSITE, UNKNOWN }

        enum class Vendor { NATIVE, GOOGLE_PLAY, APP_STORE, MOBILE_OPERATOR, PARTNER, UNKNOWN }

        @Serializable
        @Parcelize
        data class Tariff(
            val id: String,
            val text: String,
            val additionalText: String?,
            val commonPrice: PlusPayPrice,
            val plans: List<Plan>,
            val vendor: Vendor,
            val operatorInfo: OperatorInfo?,
        ) : Parcelable {

            @Serializable
            @Parcelize
            data class OperatorInfo(
                val name: String,
                val styles: OperatorInfoStyles,
            ) : Parcelable {

                @Serializable
                @Parcelize
                data class OperatorInfoStyles(
                    val logo: OperatorInfoLogo?,
                    val darkLogo: OperatorInfoLogo?,
                ) : Parcelable

                @Serializable
                @Parcelize
                data class OperatorInfoLogo(val url: String) : Parcelable
            }
        }

        @Serializable
        @Parcelize
        data class Option(
            val id: String,
            val vendor: Vendor,
            val text: String,
            val additionalText: String,
            val commonPrice: PlusPayPrice,
            val plans: List<Plan>,
        ) : Parcelable

        /** A period with its own price (intro), or free (trial); "Until" ones end at a date. */
        @Serializable
        sealed class Plan : Parcelable {
            @Serializable
            @Parcelize
            data class Intro(val period: String, val repetitionCount: Int, val price: PlusPayPrice) : Plan()

            @Serializable
            @Parcelize
            data class IntroUntil(val until: Long, val price: PlusPayPrice) : Plan()

            @Serializable
            @Parcelize
            data class Trial(val period: String) : Plan()

            @Serializable
            @Parcelize
            data class TrialUntil(val until: Long) : Plan()
        }

        @Serializable
        @Parcelize
        data class Invoice(val timestamp: Long, val price: PlusPayPrice) : Parcelable

        @Serializable
        @Parcelize
        data class Assets(val buttonText: String?, val buttonTextWithDetails: String?) : Parcelable

        @Serializable
        @Parcelize
        data class Meta(
            val sessionId: String,
            val offersBatchId: String,
            val productTarget: String,
        ) : Parcelable

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(positionId)
            parcel.writeString(structureType.name)
            parcel.writeParcelable(tariffOffer, flags)
            OfferCreator.writeList(parcel, optionOffers, flags)
            OfferCreator.writeList(parcel, invoices, flags)
            parcel.writeParcelable(assets, flags)
            parcel.writeParcelable(legalInfo, flags)
            parcel.writeParcelable(meta, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Offer> = OfferCreator
        }

        private object OfferCreator : Parcelable.Creator<Offer> {
            private val loader = Offer::class.java.classLoader

            override fun createFromParcel(parcel: Parcel): Offer = Offer(
                positionId = parcel.readString()!!,
                structureType = StructureType.valueOf(parcel.readString()!!),
                tariffOffer = parcel.readParcelable(loader),
                optionOffers = readList(parcel),
                invoices = readList(parcel),
                assets = parcel.readParcelable(loader),
                legalInfo = parcel.readParcelable(loader),
                meta = parcel.readParcelable(loader)!!,
            )

            override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)

            fun writeList(parcel: Parcel, items: List<Parcelable>, flags: Int) {
                parcel.writeInt(items.size)
                items.forEach { parcel.writeParcelable(it, flags) }
            }

            private fun <T : Parcelable> readList(parcel: Parcel): List<T> =
                List(parcel.readInt()) { parcel.readParcelable<T>(loader)!! }
        }
    }
}
