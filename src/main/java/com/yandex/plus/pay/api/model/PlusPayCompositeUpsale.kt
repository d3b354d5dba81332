/*
 * Carries an offer together with its display template across Android Parcels, writing and reading
 * every field by hand. The upsale writes the offer first and then the template. The template
 * writes its text fields, then its benefit list, then its image. Each CREATOR reads the fields
 * back in exactly that order, since a Parcel stores no field names.
 */
package com.yandex.plus.pay.api.model

import android.os.Parcel
import android.os.Parcelable

data class PlusPayCompositeUpsale(
    val offer: PlusPayCompositeOffers.Offer,
    val template: Template,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The offer must be written before the template because createFromParcel reads them in this
     * order from the same Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        offer.writeToParcel(parcel, flags)
        template.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PlusPayCompositeUpsale> {

        /**
         * Delegates to the nested creators, each of which consumes only its own fields and leaves
         * the Parcel positioned for the next one.
         */
        override fun createFromParcel(parcel: Parcel) = PlusPayCompositeUpsale(
            offer = PlusPayCompositeOffers.Offer.CREATOR.createFromParcel(parcel),
            template = Template.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<PlusPayCompositeUpsale?>(size)
    }

    data class Template(
        val title: String,
        val subtitle: String,
        val offerText: String,
        val additionalOfferText: String,
        val benefits: List<String>,
        val acceptButtonText: String,
        val rejectButtonText: String,
        val mainImage: MainImage,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeString(offerText)
            parcel.writeString(additionalOfferText)
            // Written as a string list so that createStringArrayList can rebuild it on read, so
            // these two calls must stay paired.
            parcel.writeStringList(benefits)
            parcel.writeString(acceptButtonText)
            parcel.writeString(rejectButtonText)
            mainImage.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Template> {
            /**
             * Every string is non-null by type, so each !! throws if the Parcel yields null, for
             * example when the read order differs from the write order.
             */
            override fun createFromParcel(parcel: Parcel) = Template(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                offerText = parcel.readString()!!,
                additionalOfferText = parcel.readString()!!,
                benefits = parcel.createStringArrayList()!!,
                acceptButtonText = parcel.readString()!!,
                rejectButtonText = parcel.readString()!!,
                mainImage = MainImage.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<Template?>(size)
        }

        data class MainImage(
            val mobileUrl: String,
            val tvUrl: String
        ) : Parcelable {
            override fun describeContents(): Int = 0

            /**
             * The mobile URL is written before the TV URL, and the CREATOR below reads them in the
             * same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(mobileUrl)
                parcel.writeString(tvUrl)
            }

            companion object CREATOR : Parcelable.Creator<MainImage> {
                override fun createFromParcel(parcel: Parcel): MainImage {
                    return MainImage(
                        mobileUrl = parcel.readString()!!,
                        tvUrl = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MainImage?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
