/*
 * Defines the offer-related operation records (fetching, filtering, detail loading and their
 * failures), each usable both as a kotlinx.serialization value and as an Android Parcelable. In
 * every variant, writeToParcel writes its fields in a fixed order, and the matching
 * CREATOR.createFromParcel reads them back in that same order. Lists go out as a size prefix
 * followed by the elements, nested offers, configurations and details are written by their own
 * writeToParcel, and throwables are written with writeSerializable. Because the parcel is a plain
 * sequential stream, the write and read sides of each variant must stay in step field by field.
 */
package com.yandex.plus.pay.internal.feature.offers

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.internal.model.PlusPayCompositeOfferDetails
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

internal sealed interface CompositeOffersOperation : PlusPayOperation {

    /**
     * Records a request for offers under a product target, whether a forced refresh was asked for,
     * and the offers it produced.
     */
    @Serializable
    data class GetOffers(
        val productTarget: String,
        val forceUpdate: Boolean,
        val offers: List<PlusPayCompositeOffers.Offer>,
    ) : CompositeOffersOperation {
        override fun describeContents() = 0
        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeString(productTarget)
            // compareTo(false) turns true into 1 and false into 0, so the flag travels as an int;
            // the reader treats any nonzero value as true.
            out.writeInt(forceUpdate.compareTo(false))
            // The size must come before the elements so the reader knows how many Offer records to
            // consume; an empty list writes only the 0.
            out.writeInt(offers.size)
            for (element in offers) {
                element.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GetOffers> {
                // Reads in the exact order writeToParcel wrote: string, flag int, then count and
                // offers. The !! fails with a NullPointerException if the parcel held a null
                // string.
                override fun createFromParcel(parcel: Parcel) = GetOffers(
                    productTarget = parcel.readString()!!,
                    forceUpdate = parcel.readInt() != 0,
                    offers = List(parcel.readInt()) {
                        PlusPayCompositeOffers.Offer.CREATOR.createFromParcel(parcel)
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<GetOffers?>(size)
            }
        }
    }

    /**
     * Holds each offer that went through filtering together with the reason it got, including
     * SUCCESS for offers that passed.
     */
    @Serializable
    data class FilterOffers(
        val filteredOffers: List<FilteredOffer>,
    ) : CompositeOffersOperation {

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(filteredOffers.size)
            for (element in filteredOffers) {
                element.writeToParcel(out, flags)
            }
        }

        /**
         * The parcel stores these constants by name, so renaming one breaks reading parcels
         * written under the old name.
         */
        enum class FilteredReason {
            SUCCESS,
            HAS_NON_NATIVE_OPTION,
            IN_APP_WITH_OPTIONS,
            PARTNER_WITH_OPTIONS,
            UNKNOWN_TARIFF,
        }

        @Serializable
        data class FilteredOffer(
            val offer: PlusPayCompositeOffers.Offer,
            val reason: FilteredReason,
        ) : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                // The offer is written before the reason, matching the order in which CREATOR
                // reads them back.
                offer.writeToParcel(out, flags)
                out.writeString(reason.name)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<FilteredOffer> {
                    // FilteredReason.valueOf throws IllegalArgumentException when the stored name
                    // matches no constant, and the !! throws when the string is null.
                    override fun createFromParcel(parcel: Parcel): FilteredOffer {
                        return FilteredOffer(
                            offer = PlusPayCompositeOffers.Offer.CREATOR.createFromParcel(parcel),
                            reason = FilteredReason.valueOf(parcel.readString()!!)
                        )
                    }

                    override fun newArray(size: Int): Array<FilteredOffer?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FilterOffers> {
                // Example: a parcel holding 2 and then two offer-plus-reason records yields a
                // FilterOffers with two FilteredOffer entries.
                override fun createFromParcel(parcel: Parcel): FilterOffers {
                    return FilterOffers(
                        filteredOffers = List(parcel.readInt()) {
                            FilteredOffer.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<FilterOffers?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Carries both the full offer list and the filtered list.
     */
    @Serializable
    data class FilterLoadedOffers(
        val allOffers: List<PlusPayCompositeOffers.Offer>,
        val filteredOffers: List<PlusPayCompositeOffers.Offer>,
    ) : CompositeOffersOperation {

        override fun describeContents(): Int = 0
        /**
         * Each list has its own size prefix, with allOffers written first and filteredOffers
         * second. The reader relies on this order, since it cannot tell the two lists apart any
         * other way.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(allOffers.size)
            for (element in allOffers) {
                element.writeToParcel(out, flags)
            }
            out.writeInt(filteredOffers.size)
            for (element in filteredOffers) {
                element.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FilterLoadedOffers> {
                // The first count read belongs to allOffers, and only once all of its offers are
                // consumed does the second count for filteredOffers come up.
                override fun createFromParcel(parcel: Parcel): FilterLoadedOffers {
                    return FilterLoadedOffers(
                        allOffers = List(parcel.readInt()) {
                            PlusPayCompositeOffers.Offer.CREATOR.createFromParcel(parcel)
                        },
                        filteredOffers = List(parcel.readInt()) {
                            PlusPayCompositeOffers.Offer.CREATOR.createFromParcel(parcel)
                        },
                    )
                }

                override fun newArray(size: Int): Array<FilterLoadedOffers?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Serializable
    data class GetOffersError(
        val target: String,
        @Contextual val error: Throwable,
    ) : CompositeOffersOperation {

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(target)
            // The throwable goes through Java serialization, so its whole object graph must be
            // serializable for the write to succeed.
            out.writeSerializable(error)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GetOffersError> {
                // readSerializable returns the deserialized object, and the cast to the non-null
                // Throwable fails if that object is null or of some other type.
                override fun createFromParcel(parcel: Parcel): GetOffersError {
                    return GetOffersError(
                        target = parcel.readString()!!,
                        error = parcel.readSerializable() as Throwable
                    )
                }

                override fun newArray(size: Int): Array<GetOffersError?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Pairs an offer and the configuration used to look it up with the detail result that came
     * back.
     */
    @Serializable
    data class GetOfferDetails(
        val offer: PlusPayCompositeOffers.Offer,
        val configuration: PlusPayOfferDetailsConfiguration,
        val details: PlusPayCompositeOfferDetails,
    ) : CompositeOffersOperation {

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Each nested object writes itself in turn, so their data sits back to back in the
            // parcel: offer, then configuration, then details. createFromParcel must call the
            // three CREATORs in that same sequence.
            offer.writeToParcel(out, flags)
            configuration.writeToParcel(out, flags)
            details.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GetOfferDetails> {
                override fun createFromParcel(parcel: Parcel): GetOfferDetails {
                    return GetOfferDetails(
                        offer = PlusPayCompositeOffers.Offer.CREATOR.createFromParcel(parcel),
                        configuration = PlusPayOfferDetailsConfiguration.CREATOR.createFromParcel(parcel),
                        details = PlusPayCompositeOfferDetails.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<GetOfferDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Records a failed detail lookup, keeping the offer and configuration that were asked for
     * alongside the error.
     */
    @Serializable
    data class GetOfferDetailsError(
        val offer: PlusPayCompositeOffers.Offer,
        val configuration: PlusPayOfferDetailsConfiguration,
        @Contextual val error: Throwable,
    ) : CompositeOffersOperation {

        override fun describeContents(): Int = 0
        /**
         * The offer and configuration come first and the serialized error last, which is the order
         * the CREATOR below reads them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            offer.writeToParcel(out, flags)
            configuration.writeToParcel(out, flags)
            out.writeSerializable(error)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GetOfferDetailsError> {
                // The error is read last because it was written after the two nested objects; the
                // same cast rule as in GetOffersError applies.
                override fun createFromParcel(parcel: Parcel): GetOfferDetailsError {
                    return GetOfferDetailsError(
                        offer = PlusPayCompositeOffers.Offer.CREATOR.createFromParcel(parcel),
                        configuration = PlusPayOfferDetailsConfiguration.CREATOR.createFromParcel(parcel),
                        error = parcel.readSerializable() as Throwable
                    )
                }

                override fun newArray(size: Int): Array<GetOfferDetailsError?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
