/*
 * Models a batch of purchase offers as nested immutable data classes that can be passed between
 * Android components as Parcelables; every nested class is also marked for kotlinx.serialization,
 * but PlusPayOffers itself is not. Each class writes its fields to a Parcel in a fixed order in
 * writeToParcel, and its companion CREATOR reads them back in exactly that order, so a change to
 * one side must be made to the other. Parents call their children's writeToParcel and
 * CREATOR.createFromParcel, so the whole tree becomes one flat stream: offers, then each offer's
 * purchase options (each with prices and a meta block), licence parts and periods. Nullable nested
 * objects are preceded by an int presence marker, and lists by an int count.
 */
package com.yandex.plus.pay.api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * Parcel layout: the offer count, each offer's full block, the batch id, the target, then the two
 * flags as ints 1 or 0.
 */
public data class PlusPayOffers(
    public val offers: List<PlusPayOffer>,
    public val offersBatchId: String,
    public val target: String,
    public val isFallbackTarget: Boolean,
    public val inAppOffersRemoved: Boolean,
) : Parcelable {

    /**
     * One offer, written in this order: title, description, the optional intro count, the optional
     * common period, features, the family flag, purchase options, licence parts, the trial and
     * intro periods, legalInfo and customViewPayload.
     */
    @Serializable
    public data class PlusPayOffer(
        public val title: String,
        public val description: String?,
        public val introPeriodCount: Int?,
        public val commonPeriodDuration: Period?,
        public val features: List<String>,
        public val familySubscription: Boolean,
        public val purchaseOptions: List<PurchaseOption>,
        public val licenceTextParts: List<LicenceTextPart>,
        public val trialPeriodDuration: Period?,
        public val introPeriodDuration: Period?,
        public val legalInfo: String?,
        public val customViewPayload: String?,
    ) : Parcelable {

        /**
         * A single way to buy an offer; its parcel block embeds a full Price, an optional intro
         * Price and a Meta, so its size varies with the nested content.
         */
        @Serializable
        public data class PurchaseOption(
            public val id: String,
            public val offerPositionId: String,
            public val vendor: VendorType,
            public val preferred: Boolean,
            public val price: Price,
            public val introPrice: Price?,
            public val offerText: String?,
            public val offerSubText: String?,
            public val offerDescription: String?,
            public val meta: Meta,
        ) : Parcelable {

            @Serializable
            public data class Price(
                @Contextual
                public val value: BigDecimal,
                public val currencyCode: String,
            ) : Parcelable {

                /**
                 * Zero means the parcel carries no file descriptors; the same holds for every
                 * class here.
                 */
                public override fun describeContents(): Int = 0

                public override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // BigDecimal goes through Java serialization, which keeps its exact scale, for
                    // example 199.00 stays distinct from 199; the reader casts it back.
                    parcel.writeSerializable(value)
                    parcel.writeString(currencyCode)
                }

                /**
                 * A companion object named CREATOR is exposed as the static CREATOR field that
                 * Android looks up to rebuild the object.
                 */
                public companion object CREATOR : Parcelable.Creator<Price> {
                    public override fun createFromParcel(parcel: Parcel): Price = Price(
                        value = parcel.readSerializable() as BigDecimal,
                        currencyCode = parcel.readString()!!
                    )

                    /**
                     * Android uses this to build typed arrays; the slots start as null and are
                     * filled by the caller.
                     */
                    public override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
                }
            }

            @Serializable
            public data class Meta(
                public val productTarget: String,
                public val offersBatchId: String?,
                public val features: List<String>,
                public val trialPeriodDuration: Period?,
                public val introPeriodDuration: Period?,
                public val licenceTextParts: List<LicenceTextPart>,
            ) : Parcelable {

                public override fun describeContents(): Int = 0

                /**
                 * The field order here must match createFromParcel below, field for field.
                 */
                public override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(productTarget)
                    parcel.writeString(offersBatchId)
                    parcel.writeStringList(features)
                    // A 1 before the period means one follows, and a 0 means nothing follows; the
                    // reader checks the marker with != 0 before consuming a Period.
                    if (trialPeriodDuration != null) {
                        parcel.writeInt(1)
                        trialPeriodDuration.writeToParcel(parcel, flags)
                    } else {
                        parcel.writeInt(0)
                    }
                    if (introPeriodDuration != null) {
                        parcel.writeInt(1)
                        introPeriodDuration.writeToParcel(parcel, flags)
                    } else {
                        parcel.writeInt(0)
                    }
                    // The count lets the reader preallocate and loop the exact number of times;
                    // two parts are written as 2, text, url, text, url.
                    parcel.writeInt(licenceTextParts.size)
                    licenceTextParts.forEach { it.writeToParcel(parcel, flags) }
                }

                public companion object CREATOR : Parcelable.Creator<Meta> {
                    public override fun createFromParcel(parcel: Parcel): Meta {
                        val productTarget = parcel.readString()!!
                        val offersBatchId = parcel.readString()
                        // Pairs with writeStringList; the assertion holds because features is
                        // non-null when written.
                        val features = parcel.createStringArrayList()!!
                        val trialPeriodDuration = if (parcel.readInt() != 0) {
                            Period.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                        val introPeriodDuration = if (parcel.readInt() != 0) {
                            Period.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                        val licenceTextPartCount = parcel.readInt()
                        val licenceTextParts = ArrayList<LicenceTextPart>(licenceTextPartCount)
                            .apply {
                                // Each part consumes exactly two strings, so a wrong count would
                                // shift every later read.
                                for (i in 0 until licenceTextPartCount) add(LicenceTextPart.CREATOR.createFromParcel(parcel))
                            }
                        return Meta(
                            productTarget = productTarget,
                            offersBatchId = offersBatchId,
                            features = features,
                            trialPeriodDuration = trialPeriodDuration,
                            introPeriodDuration = introPeriodDuration,
                            licenceTextParts = licenceTextParts
                        )
                    }

                    public override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
                }
            }

            public override fun describeContents(): Int = 0

            /**
             * The order is id, position, vendor, preferred, price, the optional intro price, three
             * texts, then meta.
             */
            public override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(offerPositionId)
                // The vendor is stored by enum name, and the reader resolves it with
                // VendorType.valueOf, so the stored name must still match a constant when the
                // parcel is read.
                parcel.writeString(vendor.name)
                // Booleans travel as ints 1 or 0 and are read back as != 0.
                parcel.writeInt(if (preferred) 1 else 0)
                // price is non-null, so it is written inline with no presence marker, unlike
                // introPrice below.
                price.writeToParcel(parcel, flags)
                if (introPrice != null) {
                    parcel.writeInt(1)
                    introPrice.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(offerText)
                parcel.writeString(offerSubText)
                parcel.writeString(offerDescription)
                // Meta is written last and read last; its own block is variable-length.
                meta.writeToParcel(parcel, flags)
            }

            public companion object CREATOR : Parcelable.Creator<PurchaseOption> {
                public override fun createFromParcel(parcel: Parcel): PurchaseOption {
                    val id = parcel.readString()!!
                    val offerPositionId = parcel.readString()!!
                    // valueOf throws IllegalArgumentException if the name matches no constant.
                    val vendor = VendorType.valueOf(parcel.readString()!!)
                    val preferred = parcel.readInt() != 0
                    val price = Price.CREATOR.createFromParcel(parcel)
                    // Reads the presence marker first; a 0 leaves introPrice null without
                    // consuming any Price data.
                    val introPrice = if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null
                    val offerText = parcel.readString()
                    val offerSubText = parcel.readString()
                    val offerDescription = parcel.readString()
                    val meta = Meta.CREATOR.createFromParcel(parcel)
                    return PurchaseOption(
                        id = id,
                        offerPositionId = offerPositionId,
                        vendor = vendor,
                        preferred = preferred,
                        price = price,
                        introPrice = introPrice,
                        offerText = offerText,
                        offerSubText = offerSubText,
                        offerDescription = offerDescription,
                        meta = meta,
                    )
                }

                public override fun newArray(size: Int): Array<PurchaseOption?> = arrayOfNulls(size)
            }
        }

        /**
         * Both fields are nullable; writeString and readString carry null as its own value, so no
         * marker is needed.
         */
        @Serializable
        public data class LicenceTextPart(
            val text: String?,
            val url: String?,
        ) : Parcelable {

            public override fun describeContents(): Int = 0

            public override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeString(url)
            }

            public companion object CREATOR : Parcelable.Creator<LicenceTextPart> {
                public override fun createFromParcel(parcel: Parcel): LicenceTextPart = LicenceTextPart(
                    text = parcel.readString(),
                    url = parcel.readString()
                )

                public override fun newArray(size: Int): Array<LicenceTextPart?> = arrayOfNulls(size)
            }
        }

        /**
         * The number is written as an int, followed by the type's name.
         */
        @Serializable
        public data class Period(
            public val number: Int,
            public val type: PeriodType,
        ) : Parcelable {

            /**
             * The constants are stored by name, so renaming one breaks reading older parcels that
             * carry the old name.
             */
            public enum class PeriodType {
                YEAR, MONTH, WEEK, DAY
            }

            public override fun describeContents(): Int = 0

            public override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Period(3, MONTH) is written as the int 3 followed by the string "MONTH".
                parcel.writeInt(number)
                parcel.writeString(type.name)
            }

            public companion object CREATOR : Parcelable.Creator<Period> {
                public override fun createFromParcel(parcel: Parcel): Period = Period(
                    number = parcel.readInt(),
                    type = PeriodType.valueOf(parcel.readString()!!)
                )

                public override fun newArray(size: Int): Array<Period?> = arrayOfNulls(size)
            }
        }

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
            // A nullable Int needs its own marker: null is written as 0 alone, and 7 as 1 then 7,
            // which is why the reader below reads a second int only when the first is non-zero.
            if (introPeriodCount != null) {
                parcel.writeInt(1)
                parcel.writeInt(introPeriodCount)
            } else {
                parcel.writeInt(0)
            }
            if (commonPeriodDuration != null) {
                parcel.writeInt(1)
                commonPeriodDuration.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeStringList(features)
            parcel.writeInt(if (familySubscription) 1 else 0)
            // Each option's whole block, including its prices and meta, follows the count back to
            // back.
            parcel.writeInt(purchaseOptions.size)
            purchaseOptions.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(licenceTextParts.size)
            licenceTextParts.forEach { it.writeToParcel(parcel, flags) }
            if (trialPeriodDuration != null) {
                parcel.writeInt(1)
                trialPeriodDuration.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            if (introPeriodDuration != null) {
                parcel.writeInt(1)
                introPeriodDuration.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(legalInfo)
            parcel.writeString(customViewPayload)
        }

        public companion object CREATOR : Parcelable.Creator<PlusPayOffer> {

            public override fun createFromParcel(parcel: Parcel): PlusPayOffer {
                val title = parcel.readString()!!
                val description = parcel.readString()
                // The marker is consumed before the value, matching the two-int layout written
                // above.
                val introPeriodCount = if (parcel.readInt() != 0) parcel.readInt() else null
                val commonPeriodDuration = if (parcel.readInt() != 0) {
                    Period.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val features = parcel.createStringArrayList()!!
                val familySubscription = parcel.readInt() != 0
                // The loop reads options sequentially, so each PurchaseOption.createFromParcel
                // must consume exactly what its writeToParcel produced.
                val purchaseOptionCount = parcel.readInt()
                val purchaseOptions = ArrayList<PurchaseOption>(purchaseOptionCount)
                    .apply {
                        for (i in 0 until purchaseOptionCount) add(PurchaseOption.CREATOR.createFromParcel(parcel))
                    }
                val licenceTextPartCount = parcel.readInt()
                val licenceTextParts = ArrayList<LicenceTextPart>(licenceTextPartCount)
                    .apply {
                        for (i in 0 until licenceTextPartCount) add(LicenceTextPart.CREATOR.createFromParcel(parcel))
                    }
                // Trial and intro periods are read in the same order they are written: trial
                // first, then intro.
                val trialPeriodDuration = if (parcel.readInt() != 0) {
                    Period.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val introPeriodDuration = if (parcel.readInt() != 0) {
                    Period.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val legalInfo = parcel.readString()
                val customViewPayload = parcel.readString()
                return PlusPayOffer(
                    title = title,
                    description = description,
                    introPeriodCount = introPeriodCount,
                    commonPeriodDuration = commonPeriodDuration,
                    features = features,
                    familySubscription = familySubscription,
                    purchaseOptions = purchaseOptions,
                    licenceTextParts = licenceTextParts,
                    trialPeriodDuration = trialPeriodDuration,
                    introPeriodDuration = introPeriodDuration,
                    legalInfo = legalInfo,
                    customViewPayload = customViewPayload,
                )
            }

            public override fun newArray(size: Int): Array<PlusPayOffer?> = arrayOfNulls(size)
        }
    }

    public override fun describeContents(): Int = 0

    /**
     * Offers come first with their count; the scalar fields follow after every nested offer block.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offers.size)
        offers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(offersBatchId)
        parcel.writeString(target)
        parcel.writeInt(if (isFallbackTarget) 1 else 0)
        parcel.writeInt(if (inAppOffersRemoved) 1 else 0)
    }

    public companion object CREATOR : Parcelable.Creator<PlusPayOffers> {
        public override fun createFromParcel(parcel: Parcel): PlusPayOffers {
            // The count is read first because the writer puts it before the offers; zero yields an
            // empty list.
            val offerCount = parcel.readInt()
            val offers = ArrayList<PlusPayOffer>(offerCount)
                .apply { for (i in 0 until offerCount) add(PlusPayOffer.CREATOR.createFromParcel(parcel)) }

            // These reads only line up after all offers have been consumed above.
            val offersBatchId = parcel.readString()!!
            val target = parcel.readString()!!
            val isFallbackTarget = parcel.readInt() != 0
            val inAppOffersRemoved = parcel.readInt() != 0
            return PlusPayOffers(
                offers = offers,
                offersBatchId = offersBatchId,
                target = target,
                isFallbackTarget = isFallbackTarget,
                inAppOffersRemoved = inAppOffersRemoved
            )
        }

        /**
         * Android uses this to build typed arrays of null slots for the top-level container.
         */
        public override fun newArray(size: Int): Array<PlusPayOffers?> = arrayOfNulls(size)
    }
}
