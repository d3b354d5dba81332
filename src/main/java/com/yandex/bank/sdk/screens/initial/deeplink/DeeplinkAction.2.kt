package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.feature.card.api.entities.CardCarouselProductType
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction

/**
 * Each subtype passes a fixed path to the base constructor, so uri is never written to a parcel; a
 * restored instance rebuilds the same uri from that path. Parcel stores no field names, so every
 * writeToParcel must write fields in exactly the order its Creator reads them.
 */
sealed class DeeplinkAction(
    override val uri: Uri
) : BaseDeeplinkAction {

    object CardLanding : DeeplinkAction(DeeplinkUris.buildUri("/card_landing")) {

        @JvmField
        val CREATOR: Parcelable.Creator<CardLanding> = CardLandingCreator()

        /**
         * 0 means the written contents carry no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // An object has no fields; only a presence marker is written.
            dest.writeInt(1)
        }
    }

    data class CardReissue(
        val cardId: String,
        val landingImage: ThemedImageUrlEntity,
        val title: Text,
        val message: Text,
        val shouldExitCardScenario: Boolean
    ) : DeeplinkAction(DeeplinkUris.buildUri("/card_reissue")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(cardId)
            dest.writeParcelable(landingImage, flags)
            dest.writeParcelable(title, flags)
            dest.writeParcelable(message, flags)
            // Booleans travel as 1 or 0, and readers treat any nonzero value as true.
            dest.writeInt(if (shouldExitCardScenario) 1 else 0)
        }

        companion object {
            /**
             * Static CREATOR field looked up by reflection when a CardReissue is unparcelled.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<CardReissue> = CardReissueCreator()
        }
    }

    data class CardDeletion(
        val cardId: String,
        val lastPanDigits: String,
        val headerImageModel: ThemedImageUrlEntity?,
        val shouldExitCardScenario: Boolean
    ) : DeeplinkAction(DeeplinkUris.buildUri("/card_deletion")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(cardId)
            dest.writeString(lastPanDigits)
            // This field is nullable. writeParcelable records the null, and the reader takes null
            // back without !!.
            dest.writeParcelable(headerImageModel, flags)
            dest.writeInt(if (shouldExitCardScenario) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardDeletion> = CardDeletionCreator()
        }
    }

    data class CardIssue(
        val agreementId: String?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/card_issue")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // A null agreementId round-trips as null, because writeString and readString both keep
            // null.
            dest.writeString(agreementId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardIssue> = CardIssueCreator()
        }
    }

    data class CardPin(
        val cardId: String
    ) : DeeplinkAction(DeeplinkUris.buildUri("/card_pin")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(cardId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardPin> = CardPinCreator()
        }
    }

    data class CardLimit(
        val cardId: String
    ) : DeeplinkAction(DeeplinkUris.buildUri("/card_limit")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(cardId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardLimit> = CardLimitCreator()
        }
    }

    data class CardDetails(
        val agreementId: String?,
        val scrollToCardById: String?,
        val scrollToPromoById: String?,
        val scrollToPromo: Boolean,
        val scrollToProductType: CardCarouselProductType?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/card_details")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(agreementId)
            dest.writeString(scrollToCardById)
            dest.writeString(scrollToPromoById)
            // This boolean and the following flag are both ints. Swapping their order on one side
            // would silently exchange their values instead of failing.
            dest.writeInt(if (scrollToPromo) 1 else 0)
            // The int flag lets the reader tell null apart from a name. The reader consumes the
            // flag first and reads a string only when the flag is nonzero.
            if (scrollToProductType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Stored by constant name, so renaming or removing a constant makes valueOf throw
                // IllegalArgumentException when a parcel written with the old name is restored.
                dest.writeString(scrollToProductType.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardDetails> = CardDetailsCreator()
        }
    }

    data class CardRename(
        val trustCardID: String
    ) : DeeplinkAction(
        DeeplinkUris.buildUri("/rename_card")
    ) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(trustCardID)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardRename> = CardRenameCreator()
        }
    }

    data class CardActivation(
        val agreementId: String?,
        val promoId: String?
    ) : DeeplinkAction(
        DeeplinkUris.buildUri("/card_activation")
    ) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(agreementId)
            dest.writeString(promoId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardActivation> = CardActivationCreator()
        }
    }

    data class BottomSheet(
        val target: String,
        val agreementId: String?
    ) : DeeplinkAction(
        DeeplinkUris.buildUri("/bottom_sheet")
    ) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(target)
            dest.writeString(agreementId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BottomSheet> = BottomSheetCreator()
        }
    }

    class CardLandingCreator : Parcelable.Creator<CardLanding> {

        override fun createFromParcel(source: Parcel): CardLanding {
            // Consumes the marker written by writeToParcel so the parcel position stays aligned
            // for whatever follows. The value is ignored, and the single object instance is
            // returned.
            source.readInt()
            return CardLanding
        }

        /**
         * Only allocates the array; callers fill the slots.
         */
        override fun newArray(size: Int): Array<CardLanding?> {
            return arrayOfNulls(size)
        }
    }

    class CardReissueCreator : Parcelable.Creator<CardReissue> {

        override fun createFromParcel(source: Parcel): CardReissue {
            // The !! calls rely on writeToParcel having written these fields from non-null
            // properties. A parcel with a different field order fails here with a
            // NullPointerException. The class loader of CardReissue resolves the classes of the
            // nested Parcelables.
            return CardReissue(
                cardId = source.readString()!!,
                landingImage = source.readParcelable(CardReissue::class.java.classLoader)!!,
                title = source.readParcelable(CardReissue::class.java.classLoader)!!,
                message = source.readParcelable(CardReissue::class.java.classLoader)!!,
                shouldExitCardScenario = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CardReissue?> {
            return arrayOfNulls(size)
        }
    }

    class CardDeletionCreator : Parcelable.Creator<CardDeletion> {

        override fun createFromParcel(source: Parcel): CardDeletion {
            // Only headerImageModel may come back null. The two strings must be non-null, or !!
            // throws.
            return CardDeletion(
                cardId = source.readString()!!,
                lastPanDigits = source.readString()!!,
                headerImageModel = source.readParcelable(CardDeletion::class.java.classLoader),
                shouldExitCardScenario = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CardDeletion?> {
            return arrayOfNulls(size)
        }
    }

    class CardIssueCreator : Parcelable.Creator<CardIssue> {

        override fun createFromParcel(source: Parcel): CardIssue {
            return CardIssue(
                agreementId = source.readString()
            )
        }

        override fun newArray(size: Int): Array<CardIssue?> {
            return arrayOfNulls(size)
        }
    }

    class CardPinCreator : Parcelable.Creator<CardPin> {

        override fun createFromParcel(source: Parcel): CardPin {
            return CardPin(
                cardId = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardPin?> {
            return arrayOfNulls(size)
        }
    }

    class CardLimitCreator : Parcelable.Creator<CardLimit> {

        override fun createFromParcel(source: Parcel): CardLimit {
            return CardLimit(
                cardId = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardLimit?> {
            return arrayOfNulls(size)
        }
    }

    class CardRenameCreator : Parcelable.Creator<CardRename> {

        override fun createFromParcel(source: Parcel): CardRename {
            return CardRename(
                trustCardID = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardRename?> {
            return arrayOfNulls(size)
        }
    }

    class CardActivationCreator : Parcelable.Creator<CardActivation> {

        override fun createFromParcel(source: Parcel): CardActivation {
            return CardActivation(
                agreementId = source.readString(),
                promoId = source.readString()
            )
        }

        override fun newArray(size: Int): Array<CardActivation?> {
            return arrayOfNulls(size)
        }
    }

    class BottomSheetCreator : Parcelable.Creator<BottomSheet> {

        override fun createFromParcel(source: Parcel): BottomSheet {
            return BottomSheet(
                target = source.readString()!!,
                agreementId = source.readString()
            )
        }

        override fun newArray(size: Int): Array<BottomSheet?> {
            return arrayOfNulls(size)
        }
    }

    class CardDetailsCreator : Parcelable.Creator<CardDetails> {

        override fun createFromParcel(source: Parcel): CardDetails {
            return CardDetails(
                agreementId = source.readString(),
                scrollToCardById = source.readString(),
                scrollToPromoById = source.readString(),
                scrollToPromo = source.readInt() != 0,
                scrollToProductType = if (source.readInt() != 0) {
                    // The !! holds because writeToParcel writes a name whenever it writes the flag
                    // 1.
                    CardCarouselProductType.valueOf(source.readString()!!)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<CardDetails?> {
            return arrayOfNulls(size)
        }
    }
}
