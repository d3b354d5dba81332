/*
 * Defines every deeplink action the app can carry as a subclass of one sealed class. Each subclass
 * is tied to a URI: most build it from a fixed path through DeeplinkUris.buildUri, while FpsPay,
 * QrPayment and Registration can take one from the caller. Each subclass also implements Android's
 * Parcel round trip by hand, following three patterns. Classes with no fields write a single
 * marker int and read back a shared instance. Classes with data write their fields in a fixed
 * order, and their CREATOR reads them back in exactly that order. Nullable values that writeString
 * or writeParcelable can't carry as null are preceded by a 0/1 presence flag, and enums travel as
 * their name and are restored with valueOf. Because a Parcel holds no field names, one mismatched
 * read shifts every later read in the same parcel.
 */
package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.common.domain.entities.MoneyEntity
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.core.design.theme.ThemedParams
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.feature.autotopup.api.AutoTopupType
import com.yandex.bank.feature.banners.api.PrizeHintEntity
import com.yandex.bank.feature.card.api.entities.CardCarouselProductType
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction
import com.yandex.bank.feature.deeplink.api.Deeplink
import com.yandex.bank.feature.nfc.api.models.NfcPaymentResult
import com.yandex.bank.feature.nfc.api.models.NfcPaymentScenario
import com.yandex.bank.feature.transfer.version2.api.TransferMainScreenArguments
import com.yandex.bank.feature.webview.api.WebViewCloseCallback
import com.yandex.bank.sdk.api.DepositType
import com.yandex.bank.sdk.api.YandexBankSdkScenarioResultReceiver
import com.yandex.bank.sdk.api.entities.YandexBankProduct
import com.yandex.bank.sdk.api.pro.entities.YandexBankProSdkTrackId
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Every subclass passes its URI up through this constructor and exposes it as deeplinkUri. Because
 * the class is sealed, an exhaustive when over DeeplinkAction has to cover every subclass listed
 * here, including the nested PdfLoad variants.
 */
sealed class DeeplinkAction(override val deeplinkUri: Uri) : BaseDeeplinkAction {

    /**
     * A fieldless action. Its parcel form is one marker int, and unparcelling hands back a shared
     * instance rather than building a new object.
     */
    class AboutDocuments : DeeplinkAction(DeeplinkUris.buildUri("/show_documents")) {

        /**
         * Returning 0 tells Parcel that the written form holds no file descriptors. Every action
         * here returns the same value.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The 1 has no meaning of its own. It gives createFromParcel exactly one int to
            // consume, so writing and reading take the same amount of space.
            dest.writeInt(1)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
         * Parcel looks up by reflection when it rebuilds this type.
         */
        companion object CREATOR : Parcelable.Creator<AboutDocuments> {

            @JvmField
            val instance = AboutDocuments()

            override fun createFromParcel(source: Parcel): AboutDocuments {
                // The marker's value is ignored, but it is still read so that any values written
                // after this action in the same parcel start at the right position.
                source.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AboutDocuments?> {
                // Parcel calls this when reading typed arrays. The slots start as null and are
                // filled in by the caller.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same single-marker layout as AboutDocuments, with its own shared instance and its own fixed
     * path.
     */
    class AboutBank : DeeplinkAction(DeeplinkUris.buildUri("/show_bank")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AboutBank> {

            @JvmField
            val instance = AboutBank()

            override fun createFromParcel(source: Parcel): AboutBank {
                source.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AboutBank?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fieldless action whose parcel form is the marker int alone; reading it back returns the
     * companion's instance.
     */
    class About : DeeplinkAction(DeeplinkUris.buildUri("/show_about")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<About> {

            @JvmField
            val instance = About()

            override fun createFromParcel(source: Parcel): About {
                source.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<About?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Another fieldless action. Equality between two AccountStatus objects is by reference, so
     * code that compares against instance only matches objects obtained from it or from
     * unparcelling.
     */
    class AccountStatus : DeeplinkAction(DeeplinkUris.buildUri("/show_account_status")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AccountStatus> {

            @JvmField
            val instance = AccountStatus()

            override fun createFromParcel(source: Parcel): AccountStatus {
                source.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AccountStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries one required id. As a data class it compares by agreementId, unlike the fieldless
     * classes above that compare by reference.
     */
    data class AccountDetails(
        val agreementId: String,
    ) : DeeplinkAction(DeeplinkUris.buildUri("/account_details")) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // agreementId is non-null, so the string written here is never null, and the !! in
            // createFromParcel relies on that.
            dest.writeString(agreementId)
        }

        companion object CREATOR : Parcelable.Creator<AccountDetails> {

            override fun createFromParcel(source: Parcel): AccountDetails {
                // Reads back the single string. A parcel holding null at this position would make
                // the !! throw a NullPointerException instead of building an action.
                return AccountDetails(
                    agreementId = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<AccountDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fieldless action: writes the marker and reads back the shared instance.
     */
    class AccountTariff : DeeplinkAction(DeeplinkUris.buildUri("/account_tariff")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AccountTariff> {

            @JvmField
            val instance = AccountTariff()

            override fun createFromParcel(source: Parcel): AccountTariff {
                source.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AccountTariff?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fieldless action following the shared marker-and-instance pattern.
     */
    class AddCardForTopup : DeeplinkAction(DeeplinkUris.buildUri("/add_card_for_topup")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AddCardForTopup> {

            @JvmField
            val instance = AddCardForTopup()

            override fun createFromParcel(source: Parcel): AddCardForTopup {
                source.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AddCardForTopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fieldless action following the same pattern as AddCardForTopup, under a different path.
     */
    class AddAccountForTopup : DeeplinkAction(DeeplinkUris.buildUri("/add_account_for_topup")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AddAccountForTopup> {

            @JvmField
            val instance = AddAccountForTopup()

            override fun createFromParcel(source: Parcel): AddAccountForTopup {
                source.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AddAccountForTopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fieldless action; the marker int is its whole parcel form.
     */
    class AftTopup : DeeplinkAction(DeeplinkUris.buildUri("/aft_topup")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AftTopup> {

            @JvmField
            val instance = AftTopup()

            override fun createFromParcel(source: Parcel): AftTopup {
                source.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AftTopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fieldless action; unparcelling yields the companion's instance.
     */
    class AuthLanding : DeeplinkAction(DeeplinkUris.buildUri("/auth_landing")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AuthLanding> {

            @JvmField
            val instance = AuthLanding()

            override fun createFromParcel(source: Parcel): AuthLanding {
                source.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AuthLanding?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every field is optional, and each kind of value carries its null differently. Strings rely
     * on writeString's built-in null support. The BigDecimals go through writeSerializable, which
     * also accepts null. The enum gets an explicit 0/1 flag before its name.
     */
    data class AutoTopup(
        val autoTopupId: String?,
        val agreementId: String?,
        val autoTopupType: AutoTopupType?,
        val amount: BigDecimal?,
        val threshold: BigDecimal?,
        val source: String?,
    ) : DeeplinkAction(DeeplinkUris.buildUri("/auto_topup")) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written immediately after autoTopupId. createFromParcel reads the two strings in
            // this same order.
            dest.writeString(autoTopupId)
            dest.writeString(agreementId)
            // A presence flag precedes the optional type name
            if (autoTopupType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The enum travels as its constant name, which valueOf turns back into the
                // constant. Renaming a constant therefore breaks parcels written under the old
                // name.
                dest.writeString(autoTopupType.name)
            }
            // A null amount is written as a null serializable, and readSerializable returns null
            // for it. The cast to BigDecimal? on the reading side covers both cases.
            dest.writeSerializable(amount)
            dest.writeSerializable(threshold)
            // source is the last value written, so it is also the last value read.
            dest.writeString(source)
        }

        companion object CREATOR : Parcelable.Creator<AutoTopup> {

            override fun createFromParcel(source: Parcel): AutoTopup {
                // Kotlin evaluates arguments in the order they appear at the call site, which is
                // what lines these reads up with the writes. Reordering the named arguments would
                // also reorder the reads. Example: with a null type and an amount of 100, the
                // reads are id, agreementId, int 0 (so no name string is read), the serialized
                // 100, threshold, source. Inside this call, the name source on the left means the
                // constructor parameter, while source on the right is the Parcel.
                return AutoTopup(
                    autoTopupId = source.readString(),
                    agreementId = source.readString(),
                    autoTopupType = if (source.readInt() == 0) null else AutoTopupType.valueOf(source.readString()!!),
                    amount = source.readSerializable() as BigDecimal?,
                    threshold = source.readSerializable() as BigDecimal?,
                    source = source.readString(),
                )
            }

            override fun newArray(size: Int): Array<AutoTopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two required strings followed by one optional string. The reader applies !! only to the
     * first two, matching their non-null types.
     */
    data class AutotopupPaymentResult(
        val agreementId: String,
        val type: String,
        val source: String?,
    ) : DeeplinkAction(DeeplinkUris.buildUri("/autotopup_payment_result")) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Order: agreementId, type, source. createFromParcel must read the values in this
            // sequence.
            dest.writeString(agreementId)
            dest.writeString(type)
            dest.writeString(source)
        }

        companion object CREATOR : Parcelable.Creator<AutotopupPaymentResult> {

            override fun createFromParcel(source: Parcel): AutotopupPaymentResult {
                return AutotopupPaymentResult(
                    agreementId = source.readString()!!,
                    type = source.readString()!!,
                    source = source.readString(),
                )
            }

            override fun newArray(size: Int): Array<AutotopupPaymentResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fieldless action: writes the marker and reads back the shared instance.
     */
    class AutotopupRetry : DeeplinkAction(DeeplinkUris.buildUri("/autotopup_retry")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AutotopupRetry> {

            @JvmField
            val instance = AutotopupRetry()

            override fun createFromParcel(source: Parcel): AutotopupRetry {
                source.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AutotopupRetry?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fieldless action following the marker-and-instance pattern.
     */
    class AutotopupSave : DeeplinkAction(DeeplinkUris.buildUri("/autotopup_save")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AutotopupSave> {

            @JvmField
            val instance = AutotopupSave()

            override fun createFromParcel(source: Parcel): AutotopupSave {
                source.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AutotopupSave?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Declared as a Kotlin object, so the language guarantees a single instance and
     * CardLandingCreator can return it directly. No companion instance is needed.
     */
    object CardLanding : DeeplinkAction(DeeplinkUris.buildUri("/card_landing")) {

        @JvmField
        val CREATOR: Parcelable.Creator<CardLanding> = CardLandingCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // An object has no fields; only a presence marker is written.
            dest.writeInt(1)
        }
    }

    /**
     * Mixes a string, three nested Parcelables and a Boolean. The nested values are written with
     * writeParcelable, which records each one's class so that readParcelable can rebuild it.
     */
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
            // writeParcelable stores the class name before the contents. That lets
            // CardReissueCreator read the value back without naming ThemedImageUrlEntity, as long
            // as the class loader it passes can load that class.
            dest.writeParcelable(landingImage, flags)
            dest.writeParcelable(title, flags)
            dest.writeParcelable(message, flags)
            // The Boolean is written as 1 or 0. The reader treats any non-zero int as true.
            dest.writeInt(if (shouldExitCardScenario) 1 else 0)
        }

        /**
         * The companion exposes CREATOR, which delegates to CardReissueCreator, declared as a
         * sibling class inside DeeplinkAction.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardReissue> = CardReissueCreator()
        }
    }

    /**
     * headerImageModel is optional, but it needs no presence flag: writeParcelable stores a null
     * marker for null, and readParcelable returns null for that marker.
     */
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
            // Order: cardId, lastPanDigits, header image, exit flag. CardDeletionCreator reads the
            // values in the same sequence.
            dest.writeString(cardId)
            dest.writeString(lastPanDigits)
            dest.writeParcelable(headerImageModel, flags)
            dest.writeInt(if (shouldExitCardScenario) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardDeletion> = CardDeletionCreator()
        }
    }

    /**
     * The single optional string travels through writeString, which accepts null, so no extra flag
     * is written.
     */
    data class CardIssue(
        val agreementId: String?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/card_issue")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeString(agreementId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardIssue> = CardIssueCreator()
        }
    }

    /**
     * Single required card id, read back with !! in CardPinCreator.
     */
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

    /**
     * Has the same one-string layout as CardPin under a different path. The two are distinct
     * types, and data class equality also checks the class.
     */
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

    /**
     * Three optional strings, a Boolean and an optional enum. Example: with scrollToPromo true and
     * no product type, the tail of the parcel is the ints 1 and 0, and no name string follows.
     */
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
            // scrollToPromo is non-null, so one int is enough here. The enum below needs a flag
            // and then, when present, its name.
            dest.writeInt(if (scrollToPromo) 1 else 0)
            if (scrollToProductType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The name is written only when the flag is 1, so the reader must check the flag
                // before reading a string.
                dest.writeString(scrollToProductType.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardDetails> = CardDetailsCreator()
        }
    }

    /**
     * The field name trustCardID is used as written. Its value is the only thing in the parcel.
     */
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

    /**
     * Both fields are optional strings written in order, with no flags, because writeString
     * carries null.
     */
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

    /**
     * target is required and agreementId optional. BottomSheetCreator mirrors this with !! on the
     * first read only.
     */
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

    /**
     * The card actions' creators are declared here, apart from their classes. Each one must
     * consume exactly the sequence written by its class's writeToParcel.
     */
    class CardLandingCreator : Parcelable.Creator<CardLanding> {

        override fun createFromParcel(source: Parcel): CardLanding {
            // Consumes the marker written by CardLanding.writeToParcel, then returns the object
            // itself.
            source.readInt()
            return CardLanding
        }

        override fun newArray(size: Int): Array<CardLanding?> {
            return arrayOfNulls(size)
        }
    }

    class CardReissueCreator : Parcelable.Creator<CardReissue> {

        override fun createFromParcel(source: Parcel): CardReissue {
            // Reads cardId, then three nested Parcelables using CardReissue's class loader, then
            // the flag. The !! marks show that this layout never expects null for the nested
            // values.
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
            // Here the header image is read without !!, which matches its nullable type and the
            // null marker writeParcelable stores for it.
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
            // A null written for agreementId comes back as null, because readString and
            // writeString both carry it.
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
            // Reads the single card id written by CardPin.writeToParcel.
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
            // Reads the single card id written by CardLimit.writeToParcel.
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
            // Reads the single value written by CardRename.writeToParcel.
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
            // Reads agreementId first and promoId second, matching CardActivation.writeToParcel.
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
            // Reads the required target first, then the optional agreementId.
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
            // Reads the three strings, then the scrollToPromo int, then the presence flag for the
            // enum.
            return CardDetails(
                agreementId = source.readString(),
                scrollToCardById = source.readString(),
                scrollToPromoById = source.readString(),
                scrollToPromo = source.readInt() != 0,
                scrollToProductType = if (source.readInt() != 0) {
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // CardCarouselProductType constant.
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

    class Credit : DeeplinkAction(DeeplinkUris.buildUri("/create_credit")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // Placeholder; reading returns the shared instance
        }

        companion object {
            /**
             * The shared instance that this class's CREATOR returns. Code that compares by
             * reference should use it rather than a new Credit().
             */
            @JvmField
            val instance = Credit()

            @JvmField
            val CREATOR: Parcelable.Creator<Credit> = object : Parcelable.Creator<Credit> {
                override fun createFromParcel(source: Parcel): Credit {
                    // Reads the placeholder written by writeToParcel and drops it.
                    source.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<Credit?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Fieldless action following Credit's layout: a placeholder int and a shared companion
     * instance.
     */
    class CreditAccount :
        DeeplinkAction(DeeplinkUris.buildUri("/credit_account")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // Placeholder; reading returns the shared instance
        }

        companion object {
            @JvmField
            val instance = CreditAccount()

            @JvmField
            val CREATOR: Parcelable.Creator<CreditAccount> = object : Parcelable.Creator<CreditAccount> {
                override fun createFromParcel(source: Parcel): CreditAccount {
                    source.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<CreditAccount?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Two required strings and an optional scenario, written and read in that order.
     */
    data class CreditDeposit(
        val agreementId: String,
        val creditType: String,
        val scenario: String?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/credit_deposit")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(agreementId)
            dest.writeString(creditType)
            dest.writeString(scenario)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreditDeposit> = object : Parcelable.Creator<CreditDeposit> {
                override fun createFromParcel(source: Parcel): CreditDeposit {
                    // Reads agreementId, creditType and scenario in order. Only the last may be
                    // null.
                    return CreditDeposit(
                        agreementId = source.readString()!!,
                        creditType = source.readString()!!,
                        scenario = source.readString()
                    )
                }

                override fun newArray(size: Int): Array<CreditDeposit?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Fieldless action with a placeholder int and a shared instance.
     */
    class CreditLimit :
        DeeplinkAction(DeeplinkUris.buildUri("/credit_limit_dashboard")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // Placeholder; reading returns the shared instance
        }

        companion object {
            @JvmField
            val instance = CreditLimit()

            @JvmField
            val CREATOR: Parcelable.Creator<CreditLimit> = object : Parcelable.Creator<CreditLimit> {
                override fun createFromParcel(source: Parcel): CreditLimit {
                    source.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<CreditLimit?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Fieldless action with a placeholder int and a shared instance.
     */
    class CreditLimitSettingsTerm :
        DeeplinkAction(DeeplinkUris.buildUri("/credit_limit_settings_term")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // Placeholder; reading returns the shared instance
        }

        companion object {
            @JvmField
            val instance = CreditLimitSettingsTerm()

            @JvmField
            val CREATOR: Parcelable.Creator<CreditLimitSettingsTerm> =
                object : Parcelable.Creator<CreditLimitSettingsTerm> {
                    override fun createFromParcel(source: Parcel): CreditLimitSettingsTerm {
                        source.readInt()
                        return instance
                    }

                    override fun newArray(size: Int): Array<CreditLimitSettingsTerm?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * A single required id, so the reader uses !! on its only string.
     */
    data class CreditLimitSettingsTermFromCard(val agreementId: String) :
        DeeplinkAction(DeeplinkUris.buildUri("/credit_limit_settings_term_from_card")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(agreementId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreditLimitSettingsTermFromCard> =
                object : Parcelable.Creator<CreditLimitSettingsTermFromCard> {
                    override fun createFromParcel(source: Parcel): CreditLimitSettingsTermFromCard {
                        return CreditLimitSettingsTermFromCard(agreementId = source.readString()!!)
                    }

                    override fun newArray(size: Int): Array<CreditLimitSettingsTermFromCard?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * A plain class that hand-writes the equals, hashCode and toString a data class would
     * generate. The parameter defaults to null, so Close() and Close(null) produce the same
     * parcel.
     */
    class Close(val landingFirstRunQueryParam: String? = null) : DeeplinkAction(DeeplinkUris.buildUri("/close")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null parameter is written as a null string and read back as null, so no flag is
            // needed.
            dest.writeString(landingFirstRunQueryParam)
        }

        /**
         * Only landingFirstRunQueryParam is compared. deeplinkUri is the same for every Close, so
         * two Close actions with equal parameters are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Close) return false

            if (landingFirstRunQueryParam != other.landingFirstRunQueryParam) return false

            return true
        }

        override fun hashCode(): Int {
            // A null parameter hashes to 0, matching the behaviour of a data class.
            return landingFirstRunQueryParam?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Close(landingFirstRunQueryParam=$landingFirstRunQueryParam)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Close> = object : Parcelable.Creator<Close> {
                override fun createFromParcel(source: Parcel): Close {
                    return Close(
                        landingFirstRunQueryParam = source.readString(),
                    )
                }

                override fun newArray(size: Int): Array<Close?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Follows Close's pattern: one optional string, with equality and hashing based on that string
     * alone.
     */
    class CloseEsia(val applicationId: String?) : DeeplinkAction(DeeplinkUris.buildUri("/close_esia")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(applicationId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseEsia) return false

            if (applicationId != other.applicationId) return false

            return true
        }

        override fun hashCode(): Int {
            // A null applicationId hashes to 0. Otherwise the result is the string's own hash.
            return applicationId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "CloseEsia(applicationId=$applicationId)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CloseEsia> = object : Parcelable.Creator<CloseEsia> {
                override fun createFromParcel(source: Parcel): CloseEsia {
                    return CloseEsia(
                        applicationId = source.readString()
                    )
                }

                override fun newArray(size: Int): Array<CloseEsia?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Fieldless action with a placeholder int and a shared companion instance.
     */
    class CloseSdk :
        DeeplinkAction(DeeplinkUris.buildUri("/close_sdk")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // Placeholder; reading returns the shared instance
        }

        companion object {
            @JvmField
            val instance = CloseSdk()

            @JvmField
            val CREATOR: Parcelable.Creator<CloseSdk> = object : Parcelable.Creator<CloseSdk> {
                override fun createFromParcel(source: Parcel): CloseSdk {
                    source.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<CloseSdk?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A required string plus a Boolean, with equality, hashing and toString written by hand the
     * way a data class would generate them.
     */
    class ChangeNumber(
        val applicationId: String,
        val forceInitialScreenOnResult: Boolean
    ) : DeeplinkAction(DeeplinkUris.buildUri("/change_phone_number")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag follows the id, and the reader takes the string before the int.
            dest.writeString(applicationId)
            dest.writeInt(if (forceInitialScreenOnResult) 1 else 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangeNumber) return false

            // Both fields must match for two ChangeNumber actions to be equal, and hashCode
            // combines the same two fields.
            if (applicationId != other.applicationId) return false
            if (forceInitialScreenOnResult != other.forceInitialScreenOnResult) return false

            return true
        }

        override fun hashCode(): Int {
            var result = applicationId.hashCode()
            // Boolean.hashCode gives 1231 for true and 1237 for false. Example: with an
            // applicationId hash of 10 and true, the result is 31 * 10 + 1231 = 1541.
            result = 31 * result + forceInitialScreenOnResult.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChangeNumber(applicationId=$applicationId, forceInitialScreenOnResult=$forceInitialScreenOnResult)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChangeNumber> = object : Parcelable.Creator<ChangeNumber> {
                override fun createFromParcel(source: Parcel): ChangeNumber {
                    return ChangeNumber(
                        applicationId = source.readString()!!,
                        forceInitialScreenOnResult = source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ChangeNumber?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Carries a scenario name plus a string map. The map is flattened into a count followed by
     * alternating keys and values.
     */
    class CloseSdkWithResult(
        val scenario: String,
        val params: Map<String, String>
    ) : DeeplinkAction(DeeplinkUris.buildUri("/close_sdk_with_result")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(scenario)
            // Inside with(params), size and entries refer to the map. Example: scenario "s" with
            // {"a": "1", "b": "2"} is written as "s", 2, "a", "1", "b", "2".
            with(params) {
                dest.writeInt(size)
                // Entries are written in the map's iteration order, and the reader inserts them
                // into a LinkedHashMap in the same order.
                entries.forEach {
                    dest.writeString(it.key)
                    dest.writeString(it.value)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseSdkWithResult) return false

            if (scenario != other.scenario) return false
            // Map equality compares contents, not iteration order, so maps built in different
            // orders still make equal actions.
            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            var result = scenario.hashCode()
            result = 31 * result + params.hashCode()
            return result
        }

        override fun toString(): String {
            return "CloseSdkWithResult(scenario=$scenario, params=$params)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CloseSdkWithResult> = object : Parcelable.Creator<CloseSdkWithResult> {
                // Entries are taken as read; null keys or values are not filtered out
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): CloseSdkWithResult {
                    // The scenario is read before the count because it was written first.
                    val scenario = source.readString()!!
                    val size = source.readInt()
                    // The map is typed with nullable keys and values because readString can return
                    // null. The initial capacity is only a sizing hint for the map.
                    val params = LinkedHashMap<String?, String?>(size)
                    repeat(size) {
                        // In an indexed assignment Kotlin evaluates the key before the value, so
                        // the two reads happen in written order. A repeated key overwrites the
                        // earlier entry, leaving fewer entries than the count.
                        params[source.readString()] = source.readString()
                    }
                    return CloseSdkWithResult(
                        scenario = scenario,
                        params = params as Map<String, String>,
                    )
                }

                override fun newArray(size: Int): Array<CloseSdkWithResult?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds one required string, with data-class-style members written by hand.
     */
    class CopyText(val text: String) : DeeplinkAction(DeeplinkUris.buildUri("/copy_text")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // text is non-null, so the reader's !! holds for parcels written by this method.
            dest.writeString(text)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CopyText) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "CopyText(text=$text)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CopyText> = object : Parcelable.Creator<CopyText> {
                override fun createFromParcel(source: Parcel): CopyText {
                    return CopyText(
                        text = source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CopyText?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Fieldless action with a placeholder int and a shared instance.
     */
    class CreateNfcShortcut : DeeplinkAction(DeeplinkUris.buildUri("/create_nfc_shortcut")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // Placeholder; reading returns the shared instance
        }

        companion object {
            @JvmField
            val instance = CreateNfcShortcut()

            @JvmField
            val CREATOR: Parcelable.Creator<CreateNfcShortcut> = object : Parcelable.Creator<CreateNfcShortcut> {
                override fun createFromParcel(source: Parcel): CreateNfcShortcut {
                    source.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<CreateNfcShortcut?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Wraps a result enum that is parcelled as its constant name.
     */
    data class CreditResult(
        val result: YandexBankSdkScenarioResultReceiver.CreditResult
    ) : DeeplinkAction(DeeplinkUris.buildUri("/credit_result")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the name is written. CreditResultCreator turns it back into the constant with
            // valueOf, which throws IllegalArgumentException for an unknown name.
            parcel.writeString(result.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreditResult> = CreditResultCreator()
        }

        /**
         * Named creator class that the companion's CREATOR field instantiates.
         */
        class CreditResultCreator : Parcelable.Creator<CreditResult> {
            override fun createFromParcel(parcel: Parcel): CreditResult =
                CreditResult(YandexBankSdkScenarioResultReceiver.CreditResult.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<CreditResult?> = arrayOfNulls(size)
        }
    }

    /**
     * products defaults to an empty list. An empty list writes a count of 0, and the reader then
     * builds an empty ArrayList.
     */
    data class DashboardAction(
        val productId: String?,
        val agreementId: String?,
        val products: List<DashboardDeeplinkParams> = listOf()
    ) : DeeplinkAction(DeeplinkUris.buildUri("/dashboard")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
            parcel.writeString(agreementId)
            // The count has to come before the items so the reader knows how many to build.
            parcel.writeInt(products.size)
            // Items are written inline through their own writeToParcel, with no class-name header.
            // That is why the reader calls DashboardDeeplinkParams.CREATOR directly instead of
            // readParcelable. Switching only one side to writeParcelable would misalign the
            // parcel.
            products.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DashboardAction> = DashboardActionCreator()
        }

        class DashboardActionCreator : Parcelable.Creator<DashboardAction> {
            override fun createFromParcel(parcel: Parcel): DashboardAction {
                val productId = parcel.readString()
                val agreementId = parcel.readString()
                // productsLength drives the loop below. Example: a count of 2 makes the loop read
                // two productId and balance pairs.
                val productsLength = parcel.readInt()

                val products = ArrayList<DashboardDeeplinkParams>(productsLength)
                for (i in 0 until productsLength) {
                    // Each call consumes one item's two strings, leaving the parcel positioned at
                    // the next item.
                    products.add(DashboardDeeplinkParams.CREATOR.createFromParcel(parcel))
                }

                return DashboardAction(
                    productId = productId,
                    agreementId = agreementId,
                    products = products
                )
            }

            override fun newArray(size: Int): Array<DashboardAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Moshi's code generator builds a JSON adapter for this class. The JSON keys product_id and
     * balance map onto the two properties, and balance stays a string rather than a number.
     */
    @JsonClass(generateAdapter = true)
    data class DashboardDeeplinkParams(
        @Json(name = "product_id") val productId: String,
        @Json(name = "balance") val balance: String
    ) : Parcelable {

        /**
         * Parcelled inline by DashboardAction, so its write and read must stay two strings in this
         * order.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
            parcel.writeString(balance)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DashboardDeeplinkParams> = DashboardDeeplinkParamsCreator()
        }

        class DashboardDeeplinkParamsCreator : Parcelable.Creator<DashboardDeeplinkParams> {
            /**
             * Positional arguments: the first read becomes productId and the second balance. Both
             * use !! because both were written non-null.
             */
            override fun createFromParcel(parcel: Parcel): DashboardDeeplinkParams =
                DashboardDeeplinkParams(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<DashboardDeeplinkParams?> = arrayOfNulls(size)
        }
    }

    /**
     * Eight optional strings that travel with no flags, because writeString carries null.
     */
    data class DeeplinkError(
        val title: String?,
        val description: String?,
        val primaryButtonText: String?,
        val buttonAction: String?,
        val hyperlinkTitle: String?,
        val hyperlinkAction: String?,
        val imageUrl: String?,
        val imageUrlDark: String?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/error_screen")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order written here (title, description, primary button text, button action,
            // hyperlink title, hyperlink action, image, dark image) is the order the positional
            // constructor call reads back.
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeString(primaryButtonText)
            parcel.writeString(buttonAction)
            parcel.writeString(hyperlinkTitle)
            parcel.writeString(hyperlinkAction)
            parcel.writeString(imageUrl)
            parcel.writeString(imageUrlDark)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeeplinkError> = DeeplinkErrorCreator()
        }

        class DeeplinkErrorCreator : Parcelable.Creator<DeeplinkError> {
            /**
             * Positional arguments pair each read with the constructor parameter in the same
             * place. Swapping two of the writes would silently swap the fields.
             */
            override fun createFromParcel(parcel: Parcel): DeeplinkError =
                DeeplinkError(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<DeeplinkError?> = arrayOfNulls(size)
        }
    }

    /**
     * A Kotlin object, so the object itself is the single instance. Its creator is a nested class
     * instantiated once for CREATOR.
     */
    object EnableSbpToAddAccountForTopup : DeeplinkAction(
        DeeplinkUris.buildUri("/need_to_connect_to_srt_to_add_account_for_topup_curtain")
    ) {
        override fun describeContents(): Int = 0

        // Singletons only write a marker; reading returns the shared instance.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EnableSbpToAddAccountForTopup> = EnableSbpToAddAccountForTopupCreator()

        class EnableSbpToAddAccountForTopupCreator : Parcelable.Creator<EnableSbpToAddAccountForTopup> {
            override fun createFromParcel(parcel: Parcel): EnableSbpToAddAccountForTopup {
                parcel.readInt()
                // Returns the object after dropping the marker.
                return EnableSbpToAddAccountForTopup
            }

            override fun newArray(size: Int): Array<EnableSbpToAddAccountForTopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object Faq : DeeplinkAction(
        DeeplinkUris.buildUri("/faq")
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Faq> = FaqCreator()

        /**
         * Its only job is to drop the marker and return the object.
         */
        class FaqCreator : Parcelable.Creator<Faq> {
            override fun createFromParcel(parcel: Parcel): Faq {
                parcel.readInt()
                return Faq
            }

            override fun newArray(size: Int): Array<Faq?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike most actions, the URI comes from the caller: the constructor property overrides
     * deeplinkUri and is passed up to the base class.
     */
    data class FpsPay(
        val tokenIntentId: String,
        override val deeplinkUri: Uri
    ) : DeeplinkAction(deeplinkUri) {

        /**
         * An alias for deeplinkUri. It reads the same property and stores nothing of its own.
         */
        val uri: Uri
            get() = deeplinkUri

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tokenIntentId)
            // Uri is a Parcelable, so it is written with its class name and read back with
            // readParcelable. The reader's !! matches the non-null type.
            parcel.writeParcelable(deeplinkUri, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FpsPay> = FpsPayCreator()
        }

        class FpsPayCreator : Parcelable.Creator<FpsPay> {
            /**
             * Reads the token id first, then the Uri, matching the write order.
             */
            override fun createFromParcel(parcel: Parcel): FpsPay =
                FpsPay(
                    tokenIntentId = parcel.readString()!!,
                    deeplinkUri = parcel.readParcelable<Uri>(FpsPay::class.java.classLoader)!!
                )

            override fun newArray(size: Int): Array<FpsPay?> = arrayOfNulls(size)
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object FuturePayments : DeeplinkAction(
        DeeplinkUris.buildUri("/split_future_payments")
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FuturePayments> = FuturePaymentsCreator()

        class FuturePaymentsCreator : Parcelable.Creator<FuturePayments> {
            override fun createFromParcel(parcel: Parcel): FuturePayments {
                parcel.readInt()
                return FuturePayments
            }

            override fun newArray(size: Int): Array<FuturePayments?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One required string, read back with !!.
     */
    data class KycOnlineCamera(
        val applicationId: String
    ) : DeeplinkAction(DeeplinkUris.buildUri("/kyc_online_camera")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(applicationId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KycOnlineCamera> = KycOnlineCameraCreator()
        }

        class KycOnlineCameraCreator : Parcelable.Creator<KycOnlineCamera> {
            override fun createFromParcel(parcel: Parcel): KycOnlineCamera =
                KycOnlineCamera(parcel.readString()!!)

            override fun newArray(size: Int): Array<KycOnlineCamera?> = arrayOfNulls(size)
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object LogoutAccount : DeeplinkAction(
        DeeplinkUris.buildUri("/logout_account")
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LogoutAccount> = LogoutAccountCreator()

        /**
         * Returns the object after consuming the marker written by writeToParcel.
         */
        class LogoutAccountCreator : Parcelable.Creator<LogoutAccount> {
            override fun createFromParcel(parcel: Parcel): LogoutAccount {
                parcel.readInt()
                return LogoutAccount
            }

            override fun newArray(size: Int): Array<LogoutAccount?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two required strings: eventId first, then actionId.
     */
    data class MarkEventAsRead(
        val eventId: String,
        val actionId: String
    ) : DeeplinkAction(DeeplinkUris.buildUri("/mark_event_read")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eventId)
            parcel.writeString(actionId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MarkEventAsRead> = MarkEventAsReadCreator()
        }

        class MarkEventAsReadCreator : Parcelable.Creator<MarkEventAsRead> {
            /**
             * Positional arguments: the first read is eventId and the second actionId.
             */
            override fun createFromParcel(parcel: Parcel): MarkEventAsRead =
                MarkEventAsRead(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<MarkEventAsRead?> = arrayOfNulls(size)
        }
    }

    /**
     * Two required strings. The creator class is private, but CREATOR is declared with the public
     * Parcelable.Creator type, so Parcel can still use it.
     */
    data class OpenCashbackCategories(
        val promoId: String,
        val agreementId: String
    ) : DeeplinkAction(
        DeeplinkUris.buildUri("/open_cashback_categories")
    ) {

        private class CashbackCategoriesCreator : Parcelable.Creator<OpenCashbackCategories> {
            override fun createFromParcel(parcel: Parcel): OpenCashbackCategories {
                // promoId is read first, matching the first writeString in writeToParcel.
                return OpenCashbackCategories(
                    promoId = parcel.readString()!!,
                    agreementId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OpenCashbackCategories?> {
                return arrayOfNulls(size)
            }

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(promoId)
            parcel.writeString(agreementId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenCashbackCategories> =
                CashbackCategoriesCreator()
        }
    }

    /**
     * Two optional strings followed by a Boolean flag.
     */
    data class OpenEsia(
        val applicationId: String?,
        val esiaStartUri: String?,
        val isCredit: Boolean
    ) : DeeplinkAction(
        DeeplinkUris.buildUri("/open_esia_identification")
    ) {

        private class EsiaCreator : Parcelable.Creator<OpenEsia> {
            override fun createFromParcel(parcel: Parcel): OpenEsia {
                // isCredit comes from the int written last. Any non-zero value reads as true.
                return OpenEsia(
                    applicationId = parcel.readString(),
                    esiaStartUri = parcel.readString(),
                    isCredit = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OpenEsia?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(applicationId)
            parcel.writeString(esiaStartUri)
            parcel.writeInt(if (isCredit) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenEsia> = EsiaCreator()
        }
    }

    object OpenLandingFromStartSession : DeeplinkAction(
        DeeplinkUris.buildUri("/landing_registration_from_start_session")
    ) {
        private class LandingFromStartSessionCreator : Parcelable.Creator<OpenLandingFromStartSession> {
            override fun createFromParcel(parcel: Parcel): OpenLandingFromStartSession {
                parcel.readInt()
                return OpenLandingFromStartSession
            }

            override fun newArray(size: Int): Array<OpenLandingFromStartSession?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OpenLandingFromStartSession> =
            LandingFromStartSessionCreator()
    }

    /**
     * Two required strings, then optional strings, an optional nested image, and two optional
     * primitives. The primitives need explicit presence flags because a plain int can't carry
     * null.
     */
    data class OpenNotice(
        val title: String,
        val buttonText: String,
        val description: String?,
        val action: String?,
        val image: ThemedImageUrlEntity?,
        val secondaryButtonText: String?,
        val secondaryButtonAction: String?,
        val trustedSource: Boolean?,
        val imageHeightDp: Int?
    ) : DeeplinkAction(
        DeeplinkUris.buildUri("/open_notice")
    ) {

        private class NoticeCreator : Parcelable.Creator<OpenNotice> {
            override fun createFromParcel(parcel: Parcel): OpenNotice {
                // Positional reads in write order. The last two arguments each read a flag and
                // then read a value only when the flag is non-zero. Example: with trustedSource
                // false and imageHeightDp 120, the tail is 1, 0, 1, 120, which becomes false and
                // 120.
                return OpenNotice(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(OpenNotice::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OpenNotice?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(buttonText)
            parcel.writeString(description)
            parcel.writeString(action)
            parcel.writeParcelable(image, flags)
            parcel.writeString(secondaryButtonText)
            parcel.writeString(secondaryButtonAction)
            // A null trustedSource takes one int. A non-null one takes two: the flag, then 1 or 0.
            if (trustedSource == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (trustedSource) 1 else 0)
            }
            // The height follows the same two-int scheme. Example: a null height writes just 0,
            // and the reader then skips the value read.
            if (imageHeightDp == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(imageHeightDp)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenNotice> = NoticeCreator()
        }
    }

    /**
     * Two required strings and an optional one. The creator reads them positionally.
     */
    data class OpenOnce(
        val id: String,
        val onceUrl: String,
        val nextUrl: String?
    ) : DeeplinkAction(
        DeeplinkUris.buildUri("/open_once")
    ) {

        private class OnceCreator : Parcelable.Creator<OpenOnce> {
            override fun createFromParcel(parcel: Parcel): OpenOnce {
                // The order is id, onceUrl, nextUrl, matching writeToParcel.
                return OpenOnce(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OpenOnce?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(onceUrl)
            parcel.writeString(nextUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenOnce> = OnceCreator()
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * As a data object it gets a readable toString and type-based equals. Its parcel form is still
     * a single marker.
     */
    data object OpenProAcquireCard : DeeplinkAction(
        DeeplinkUris.buildUri("/open_pro_acquire_card")
    ) {

        private class ProAcquireCardCreator : Parcelable.Creator<OpenProAcquireCard> {
            override fun createFromParcel(parcel: Parcel): OpenProAcquireCard {
                parcel.readInt()
                // Returns the object after consuming the marker.
                return OpenProAcquireCard
            }

            override fun newArray(size: Int): Array<OpenProAcquireCard?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OpenProAcquireCard> = ProAcquireCardCreator()
    }

    /**
     * Carries a product enum and a URL. The enum is written as its name and restored with valueOf.
     */
    data class OpenProduct(
        val product: YandexBankProduct,
        val landingUrl: String
    ) : DeeplinkAction(
        DeeplinkUris.buildUri("/open_product")
    ) {

        private class ProductCreator : Parcelable.Creator<OpenProduct> {
            override fun createFromParcel(parcel: Parcel): OpenProduct {
                // valueOf throws IllegalArgumentException if the stored name matches no
                // YandexBankProduct constant. The URL read follows the name.
                return OpenProduct(
                    YandexBankProduct.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OpenProduct?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(product.name)
            parcel.writeString(landingUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenProduct> = ProductCreator()
        }

    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object OpenSdk : DeeplinkAction(DeeplinkUris.buildUri("/open_sdk")) {

        private class SdkCreator : Parcelable.Creator<OpenSdk> {
            override fun createFromParcel(parcel: Parcel): OpenSdk {
                parcel.readInt()
                return OpenSdk
            }

            override fun newArray(size: Int): Array<OpenSdk?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // 0x01 is the same int 1 the other fieldless actions write.
            parcel.writeInt(0x01)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OpenSdk> = SdkCreator()
    }

    /**
     * A single required URL string.
     */
    data class OpenUrlFullscreen(
        val url: String
    ) : DeeplinkAction(
        DeeplinkUris.buildUri("/fullscreen")
    ) {

        private class UrlFullscreenCreator : Parcelable.Creator<OpenUrlFullscreen> {
            override fun createFromParcel(parcel: Parcel): OpenUrlFullscreen {
                return OpenUrlFullscreen(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OpenUrlFullscreen?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenUrlFullscreen> =
                UrlFullscreenCreator()
        }
    }

    /**
     * The Parcel-reading constructor performs the reads itself, and the companion CREATOR only
     * calls it.
     */
    data class PlusCheckout(
        val offerId: String,
        val productTarget: String,
        val deeplinkSuccess: String?,
        val deeplinkFailure: String?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/buy_plus")), Parcelable {
        /**
         * Reads offerId, productTarget, then the two optional deeplinks, in the same order
         * writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(offerId)
            parcel.writeString(productTarget)
            parcel.writeString(deeplinkSuccess)
            parcel.writeString(deeplinkFailure)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PlusCheckout> {
            override fun createFromParcel(parcel: Parcel): PlusCheckout {
                return PlusCheckout(parcel)
            }

            override fun newArray(size: Int): Array<PlusCheckout?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single optional string, read back through the secondary constructor.
     */
    data class PhoneTransfer(
        val agreementId: String?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/phone_transfer")), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(agreementId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PhoneTransfer> {
            override fun createFromParcel(parcel: Parcel): PhoneTransfer {
                return PhoneTransfer(parcel)
            }

            override fun newArray(size: Int): Array<PhoneTransfer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single optional deeplink string, which can round-trip as null.
     */
    data class PlusHome(
        val deeplink: String?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/plus_home")), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deeplink)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PlusHome> {
            override fun createFromParcel(parcel: Parcel): PlusHome {
                return PlusHome(parcel)
            }

            override fun newArray(size: Int): Array<PlusHome?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Products : DeeplinkAction(DeeplinkUris.buildUri("/open_main_screen")),
        Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Products> = object : Parcelable.Creator<Products> {
            override fun createFromParcel(parcel: Parcel): Products {
                parcel.readInt()
                return Products
            }

            override fun newArray(size: Int): Array<Products?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object PickPhoto : DeeplinkAction(DeeplinkUris.buildUri("/pick_photo")), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<PickPhoto> = object : Parcelable.Creator<PickPhoto> {
            override fun createFromParcel(parcel: Parcel): PickPhoto {
                parcel.readInt()
                return PickPhoto
            }

            override fun newArray(size: Int): Array<PickPhoto?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries a list of nested prizes plus an optional duration. The companion is declared before
     * the members but follows the same layout.
     */
    data class PrizesSnackbar(
        val prizeHintEntities: List<PrizeHintEntity>,
        val duration: Long?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/snackbar_prizes")) {
        companion object CREATOR : Parcelable.Creator<PrizesSnackbar> {
            override fun createFromParcel(parcel: Parcel): PrizesSnackbar {
                // The element count is read first; it decides how many prize reads follow.
                val size = parcel.readInt()
                return PrizesSnackbar(
                    prizeHintEntities = List(size) {
                        // List(size) calls this lambda for indexes 0 to size - 1 in order, so the
                        // prizes are rebuilt in the order they were written. The !! expects no
                        // null elements.
                        parcel.readParcelable(PrizesSnackbar::class.java.classLoader)!!
                    },
                    duration = if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<PrizesSnackbar?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * with(parcel) lets the calls below omit the receiver. The expression body returns Unit,
         * as writeToParcel requires.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(prizeHintEntities.size)
            prizeHintEntities.forEach { prize ->
                writeParcelable(prize, flags)
            }
            // A null duration writes only 0, so the reader must skip readLong in that case.
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(duration)
            }
        }
    }

    /**
     * A required URL, an optional file name and a sharing flag, read back through the secondary
     * constructor.
     */
    data class PdfPreview(
        val url: String,
        val fileName: String?,
        val isSharingEnabled: Boolean
    ) : DeeplinkAction(DeeplinkUris.buildUri("/pdf_preview")), Parcelable {
        /**
         * Reads the url with !!, then the file name, then the flag.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(fileName)
            parcel.writeInt(if (isSharingEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PdfPreview> {
            override fun createFromParcel(parcel: Parcel): PdfPreview {
                return PdfPreview(parcel)
            }

            override fun newArray(size: Int): Array<PdfPreview?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All three variants share the /pdf_load URI, so the variant's class is what separates them.
     * Each variant supplies its own CREATOR.
     */
    sealed class PdfLoad : DeeplinkAction(DeeplinkUris.buildUri("/pdf_load")) {

        /**
         * Layout: agreementId, fileName, flag.
         */
        data class CreditTerms(
            val agreementId: String,
            val fileName: String?,
            val isSharingEnabled: Boolean
        ) : PdfLoad(), Parcelable {
            /**
             * Reads in the same order as writeToParcel: agreementId, fileName, sharing flag.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(agreementId)
                parcel.writeString(fileName)
                parcel.writeInt(if (isSharingEnabled) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<CreditTerms> {
                override fun createFromParcel(parcel: Parcel): CreditTerms {
                    return CreditTerms(parcel)
                }

                override fun newArray(size: Int): Array<CreditTerms?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Uses the same layout as CreditTerms but is a separate class, so data class equality
         * never matches across the two.
         */
        data class DepositTariff(
            val agreementId: String,
            val fileName: String?,
            val isSharingEnabled: Boolean
        ) : PdfLoad(), Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(agreementId)
                parcel.writeString(fileName)
                parcel.writeInt(if (isSharingEnabled) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DepositTariff> {
                override fun createFromParcel(parcel: Parcel): DepositTariff {
                    return DepositTariff(parcel)
                }

                override fun newArray(size: Int): Array<DepositTariff?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The order differs from the other two variants: fileName comes first and the sharing flag
         * second. The constructor below has to mirror that order.
         */
        data class Report(
            val fileName: String?,
            val isSharingEnabled: Boolean,
            val agreementId: String?,
            val reportType: String,
            val reportVersion: String,
            val operationId: String?
        ) : PdfLoad(), Parcelable {
            /**
             * Reads fileName, flag, agreementId, reportType, reportVersion, operationId. Only
             * reportType and reportVersion use !!.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(fileName)
                parcel.writeInt(if (isSharingEnabled) 1 else 0)
                parcel.writeString(agreementId)
                parcel.writeString(reportType)
                parcel.writeString(reportVersion)
                parcel.writeString(operationId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Report> {
                override fun createFromParcel(parcel: Parcel): Report {
                    return Report(parcel)
                }

                override fun newArray(size: Int): Array<Report?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The URI passed to the base class is registrationDeeplink when given, and otherwise a URI
     * built from the fixed /bank_registration path.
     */
    data class Registration(
        val product: YandexBankProduct,
        val standAlone: Boolean = false,
        val registrationDeeplink: Uri?
    ) : DeeplinkAction(
        deeplinkUri = registrationDeeplink
            ?: DeeplinkUris.buildUri("/bank_registration")
    ) {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Registration> {
                // Reads product, standAlone and the optional Uri in order. A null Uri goes back
                // through the constructor and gets the same default path again.
                override fun createFromParcel(parcel: Parcel) =
                    Registration(
                        YandexBankProduct.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readParcelable(Registration::class.java.classLoader)
                    )

                override fun newArray(size: Int) = arrayOfNulls<Registration>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(product.name)
            out.writeInt(if (standAlone) 1 else 0)
            // Writes registrationDeeplink, not the resolved deeplinkUri. A round trip of a null
            // therefore stays null, while deeplinkUri is rebuilt from the default path.
            out.writeParcelable(registrationDeeplink, flags)
        }

    }

    /**
     * A Kotlin object whose CREATOR drops the marker and returns the object.
     */
    object Profile : DeeplinkAction(
        deeplinkUri = DeeplinkUris.buildUri("/profile")
    ) {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                parcel.readInt()
                return Profile
            }

            override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

    }

    /**
     * The caller's Uri becomes this action's deeplinkUri directly.
     */
    data class QrPayment(
        val url: Uri
    ) : DeeplinkAction(
        deeplinkUri = url
    ) {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<QrPayment> {
                override fun createFromParcel(parcel: Parcel): QrPayment {
                    return QrPayment(
                        parcel.readParcelable(QrPayment::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<QrPayment?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(url, flags)
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object QrSubscriptionsList : DeeplinkAction(
        deeplinkUri = DeeplinkUris.buildUri("/qr_subscriptions")
    ) {

        @JvmField
        val CREATOR = object : Parcelable.Creator<QrSubscriptionsList> {
            override fun createFromParcel(parcel: Parcel): QrSubscriptionsList {
                parcel.readInt()
                return QrSubscriptionsList
            }

            override fun newArray(size: Int) = arrayOfNulls<QrSubscriptionsList>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * A single required string, the payment method id.
     */
    data class RebindPaymentMethod(
        val paymentMethodId: String
    ) : DeeplinkAction(
        deeplinkUri = DeeplinkUris.buildUri("/rebind_payment_method")
    ) {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<RebindPaymentMethod> {
                override fun createFromParcel(parcel: Parcel): RebindPaymentMethod {
                    return RebindPaymentMethod(
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<RebindPaymentMethod?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(paymentMethodId)
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object RequisitesTransfer : DeeplinkAction(
        deeplinkUri = DeeplinkUris.buildUri("/requisites_transfer")
    ) {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RequisitesTransfer> {
            override fun createFromParcel(parcel: Parcel): RequisitesTransfer {
                parcel.readInt()
                return RequisitesTransfer
            }

            override fun newArray(size: Int) = arrayOfNulls<RequisitesTransfer>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Wraps one nested Parcelable that is written with its class name and read with this class's
     * loader.
     */
    data class SavingTransfer(
        val arguments: TransferMainScreenArguments
    ) : DeeplinkAction(
        deeplinkUri = DeeplinkUris.buildUri("/saving_transfer")
    ) {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SavingTransfer> {
                override fun createFromParcel(parcel: Parcel) = SavingTransfer(
                    parcel.readParcelable(SavingTransfer::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<SavingTransfer>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The arguments object is the only thing written. The !! on read expects it to be
            // non-null.
            out.writeParcelable(arguments, flags)
        }

    }

    /**
     * uri is a separate target carried as data. deeplinkUri stays the fixed /redirect path, so the
     * two don't coincide.
     */
    data class Redirect(
        val uri: Uri,
        val fallback: Deeplink?,
        val auth: Auth,
        val landingFirstRunQueryParam: String?
    ) : DeeplinkAction(
        deeplinkUri = DeeplinkUris.buildUri("/redirect")
    ) {

        /**
         * Written by constant name, so renaming NONE or YANDEX would make older parcels fail
         * valueOf.
         */
        enum class Auth {

            NONE, YANDEX
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Redirect> {
                // Reads uri, fallback, auth name and parameter in the order writeToParcel wrote
                // them. Only fallback and the parameter may be null.
                override fun createFromParcel(parcel: Parcel) = Redirect(
                    uri = parcel.readParcelable(Redirect::class.java.classLoader)!!,
                    fallback = parcel.readParcelable(Redirect::class.java.classLoader),
                    auth = Auth.valueOf(parcel.readString()!!),
                    landingFirstRunQueryParam = parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Redirect>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(uri, flags)
            // A null fallback is written as a null marker, which readParcelable turns back into
            // null.
            out.writeParcelable(fallback, flags)
            out.writeString(auth.name)
            out.writeString(landingFirstRunQueryParam)
        }

    }

    /**
     * A required id plus optional themed colours, written with writeParcelable so a null needs no
     * flag.
     */
    data class SavingsAccount(
        val agreementId: String,
        val backgroundColorParams: ThemedParams<String>?
    ) : DeeplinkAction(
        deeplinkUri = DeeplinkUris.buildUri("/savings_account")
    ) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavingsAccount> {
                override fun createFromParcel(parcel: Parcel): SavingsAccount {
                    // Positional arguments: the id string first, then the nullable colour
                    // parameters.
                    return SavingsAccount(
                        parcel.readString()!!,
                        parcel.readParcelable(SavingsAccount::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<SavingsAccount?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(agreementId)
            out.writeParcelable(backgroundColorParams, flags)
        }

    }

    /**
     * Six strings (only agreementId required) and an optional Boolean that uses the flag-and-value
     * scheme.
     */
    data class SavingsAccountClose(
        val title: String?,
        val subtitle: String?,
        val agreementId: String,
        val imageUrl: String?,
        val actionButtonTitle: String?,
        val secondaryButtonTitle: String?,
        val showSecondary: Boolean?
    ) : DeeplinkAction(
        deeplinkUri = DeeplinkUris.buildUri("/savings_account_close")
    ) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavingsAccountClose> {
                override fun createFromParcel(parcel: Parcel): SavingsAccountClose {
                    // Reads six strings in write order. Only the third, agreementId, gets !!.
                    return SavingsAccountClose(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        // A presence flag precedes the value itself
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SavingsAccountClose?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(subtitle)
            out.writeString(agreementId)
            out.writeString(imageUrl)
            out.writeString(actionButtonTitle)
            out.writeString(secondaryButtonTitle)
            // The let block ends in writeInt, which returns Unit rather than null, so the elvis
            // branch runs only when showSecondary is null. Example: true writes 1, 1; null writes
            // 0.
            showSecondary?.let {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            } ?: out.writeInt(0)
        }

    }

    /**
     * Fieldless class with a companion instance. Equality is by reference, so compare against
     * instance.
     */
    class SavingsDashboard : DeeplinkAction(DeeplinkUris.buildUri("/savings_dashboard")) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            /**
             * The shared instance this class's CREATOR returns.
             */
            val instance = SavingsDashboard()

            @JvmField
            val CREATOR: Parcelable.Creator<SavingsDashboard> = object : Parcelable.Creator<SavingsDashboard> {
                override fun createFromParcel(parcel: Parcel): SavingsDashboard {
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<SavingsDashboard?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Two optional strings, an optional date, an optional money value and a required id.
     */
    data class SavingsAccountGoal(
        val title: String?,
        val subtitle: String?,
        val date: LocalDate?,
        val amount: MoneyEntity?,
        val agreementId: String
    ) : DeeplinkAction(DeeplinkUris.buildUri("/savings_account_goal")) {

        override fun describeContents(): Int {
            return 0
        }

        internal class SavingsAccountGoalCreator : Parcelable.Creator<SavingsAccountGoal> {
            override fun createFromParcel(parcel: Parcel): SavingsAccountGoal {
                return SavingsAccountGoal(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as LocalDate?,
                    parcel.readParcelable(SavingsAccountGoal::class.java.classLoader),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SavingsAccountGoal?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The write order is title, subtitle, date, amount, agreementId, which the creator's
         * positional arguments follow.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeSerializable(date)
            writeParcelable(amount, flags)
            writeString(agreementId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsAccountGoal> = SavingsAccountGoalCreator()
        }
    }

    /**
     * Two optional strings and a required id, written and read in that order.
     */
    data class SavingsAccountLock(
        val title: String?,
        val subtitle: String?,
        val agreementId: String
    ) : DeeplinkAction(DeeplinkUris.buildUri("/savings_account_lock_money")) {

        override fun describeContents(): Int {
            return 0
        }

        internal class SavingsAccountLockCreator : Parcelable.Creator<SavingsAccountLock> {
            override fun createFromParcel(parcel: Parcel): SavingsAccountLock {
                // Only the last read uses !!, matching agreementId being non-null.
                return SavingsAccountLock(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SavingsAccountLock?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeString(agreementId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsAccountLock> = SavingsAccountLockCreator()
        }
    }

    /**
     * Fieldless class with a shared companion instance and a marker-only parcel form.
     */
    class SavingsUnlock : DeeplinkAction(DeeplinkUris.buildUri("/savings_account_lock_money_remove")) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            val instance = SavingsUnlock()

            @JvmField
            val CREATOR: Parcelable.Creator<SavingsUnlock> = object : Parcelable.Creator<SavingsUnlock> {
                override fun createFromParcel(parcel: Parcel): SavingsUnlock {
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<SavingsUnlock?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Three optional strings followed by the required id.
     */
    data class SavingsAccountRename(
        val title: String?,
        val subtitle: String?,
        val currentName: String?,
        val agreementId: String
    ) : DeeplinkAction(DeeplinkUris.buildUri("/savings_account_rename")) {

        override fun describeContents(): Int {
            return 0
        }

        internal class SavingsAccountRenameCreator : Parcelable.Creator<SavingsAccountRename> {
            override fun createFromParcel(parcel: Parcel): SavingsAccountRename {
                // Reads title, subtitle, currentName, then agreementId with !!.
                return SavingsAccountRename(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SavingsAccountRename?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeString(currentName)
            writeString(agreementId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsAccountRename> = SavingsAccountRenameCreator()
        }
    }

    /**
     * Nine required strings. Every read in the creator uses !!, so none of them can be written as
     * null by this class.
     */
    data class SavingsAccountCloseDeposit(
        val title: String,
        val imageUrl: String,
        val subtitle: String,
        val agreementId: String,
        val actionButtonTitle: String,
        val secondaryButtonTitle: String,
        val total: String,
        val profit: String,
        val penalty: String
    ) : DeeplinkAction(DeeplinkUris.buildUri("/savings_account_close_deposit")) {

        override fun describeContents(): Int {
            return 0
        }

        internal class SavingsAccountCloseDepositCreator : Parcelable.Creator<SavingsAccountCloseDeposit> {
            override fun createFromParcel(parcel: Parcel): SavingsAccountCloseDeposit {
                // Positional reads in write order: title, imageUrl, subtitle, agreementId, two
                // button titles, total, profit, penalty.
                return SavingsAccountCloseDeposit(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SavingsAccountCloseDeposit?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(title)
            writeString(imageUrl)
            writeString(subtitle)
            writeString(agreementId)
            writeString(actionButtonTitle)
            writeString(secondaryButtonTitle)
            writeString(total)
            writeString(profit)
            writeString(penalty)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsAccountCloseDeposit> = SavingsAccountCloseDepositCreator()
        }

    }

    /**
     * Two optional strings and an optional nested money value, written in that order.
     */
    data class SavingsAccountCreate(
        val tariffId: String?,
        val sourceAgreementId: String?,
        val amount: MoneyEntity?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/create_savings_account")) {

        override fun describeContents(): Int {
            return 0
        }

        internal class SavingsAccountCreateCreator : Parcelable.Creator<SavingsAccountCreate> {
            override fun createFromParcel(parcel: Parcel): SavingsAccountCreate {
                // The trailing comma is allowed by Kotlin. The reads are tariffId,
                // sourceAgreementId, then the amount.
                return SavingsAccountCreate(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(SavingsAccountCreate::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<SavingsAccountCreate?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(tariffId)
            writeString(sourceAgreementId)
            writeParcelable(amount, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsAccountCreate> = SavingsAccountCreateCreator()
        }
    }

    /**
     * Fieldless class with a shared companion instance.
     */
    class SavingsThemeSelector : DeeplinkAction(DeeplinkUris.buildUri("/savings_account_theme_selector")) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            val instance = SavingsThemeSelector()

            @JvmField
            val CREATOR: Parcelable.Creator<SavingsThemeSelector> = object : Parcelable.Creator<SavingsThemeSelector> {
                override fun createFromParcel(parcel: Parcel): SavingsThemeSelector {
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<SavingsThemeSelector?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Fieldless class with a shared companion instance.
     */
    class SavingsAutotopupNotice :
        DeeplinkAction(DeeplinkUris.buildUri("/savings_autotopup_notice")) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            val instance = SavingsAutotopupNotice()

            @JvmField
            val CREATOR: Parcelable.Creator<SavingsAutotopupNotice> =
                object : Parcelable.Creator<SavingsAutotopupNotice> {
                    override fun createFromParcel(parcel: Parcel): SavingsAutotopupNotice {
                        parcel.readInt()
                        return instance
                    }

                    override fun newArray(size: Int): Array<SavingsAutotopupNotice?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Fieldless class with a shared companion instance.
     */
    class SbpAccountBanks :
        DeeplinkAction(DeeplinkUris.buildUri("/sbp_account_banks")) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            val instance = SbpAccountBanks()

            @JvmField
            val CREATOR: Parcelable.Creator<SbpAccountBanks> =
                object : Parcelable.Creator<SbpAccountBanks> {
                    override fun createFromParcel(parcel: Parcel): SbpAccountBanks {
                        parcel.readInt()
                        return instance
                    }

                    override fun newArray(size: Int): Array<SbpAccountBanks?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * An event name plus an optional JSON string. The JSON is kept as raw text and not parsed
     * here.
     */
    data class SendAnalytics(
        val eventName: String,
        val paramsJson: String?,
    ) : DeeplinkAction(DeeplinkUris.buildUri("/send_analytics")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eventName)
            parcel.writeString(paramsJson)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SendAnalytics> = object : Parcelable.Creator<SendAnalytics> {

                // Reads eventName with !! and the JSON text as nullable.
                override fun createFromParcel(parcel: Parcel): SendAnalytics =
                    SendAnalytics(parcel.readString()!!, parcel.readString())

                override fun newArray(size: Int): Array<SendAnalytics?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * A single required text string.
     */
    data class Share(
        val text: String,
    ) : DeeplinkAction(DeeplinkUris.buildUri("/share")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Share> = object : Parcelable.Creator<Share> {

                override fun createFromParcel(parcel: Parcel): Share =
                    Share(parcel.readString()!!)

                override fun newArray(size: Int): Array<Share?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * The path built here is the same /topup path that Topup uses, so deeplinkUri alone doesn't
     * tell the two classes apart. The class of the object does.
     */
    data class ShortUriResolver(
        val uri: Uri,
    ) : DeeplinkAction(DeeplinkUris.buildUri("/topup")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the carried uri is written. deeplinkUri is rebuilt from the fixed path by the
            // constructor.
            parcel.writeParcelable(uri, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShortUriResolver> = object : Parcelable.Creator<ShortUriResolver> {

                override fun createFromParcel(parcel: Parcel): ShortUriResolver =
                    ShortUriResolver(parcel.readParcelable<Uri>(ShortUriResolver::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<ShortUriResolver?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * A single required id string.
     */
    data class SbpAccountDetails(
        val sbpAccountId: String,
    ) : DeeplinkAction(DeeplinkUris.buildUri("/sbp_account_details")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sbpAccountId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SbpAccountDetails> = object : Parcelable.Creator<SbpAccountDetails> {

                override fun createFromParcel(parcel: Parcel): SbpAccountDetails =
                    SbpAccountDetails(parcel.readString()!!)

                override fun newArray(size: Int): Array<SbpAccountDetails?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object Settings : DeeplinkAction(DeeplinkUris.buildUri("/show_settings")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Settings> = object : Parcelable.Creator<Settings> {

            override fun createFromParcel(parcel: Parcel): Settings {
                parcel.readInt()
                return Settings
            }

            override fun newArray(size: Int): Array<Settings?> =
                arrayOfNulls(size)
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object SelfTransfer : DeeplinkAction(DeeplinkUris.buildUri("/self_transfer")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SelfTransfer> = object : Parcelable.Creator<SelfTransfer> {

            override fun createFromParcel(parcel: Parcel): SelfTransfer {
                parcel.readInt()
                return SelfTransfer
            }

            override fun newArray(size: Int): Array<SelfTransfer?> =
                arrayOfNulls(size)
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object SelfTopup : DeeplinkAction(DeeplinkUris.buildUri("/self_topup")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SelfTopup> = object : Parcelable.Creator<SelfTopup> {

            override fun createFromParcel(parcel: Parcel): SelfTopup {
                parcel.readInt()
                return SelfTopup
            }

            override fun newArray(size: Int): Array<SelfTopup?> =
                arrayOfNulls(size)
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object ShowNfcTroubleshooting : DeeplinkAction(DeeplinkUris.buildUri("/nfc_troubleshooting")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShowNfcTroubleshooting> = object : Parcelable.Creator<ShowNfcTroubleshooting> {

            override fun createFromParcel(parcel: Parcel): ShowNfcTroubleshooting {
                parcel.readInt()
                return ShowNfcTroubleshooting
            }

            override fun newArray(size: Int): Array<ShowNfcTroubleshooting?> =
                arrayOfNulls(size)
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object ShowNfcAllProductsSettings : DeeplinkAction(DeeplinkUris.buildUri("/nfc_product_settings")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShowNfcAllProductsSettings> = object : Parcelable.Creator<ShowNfcAllProductsSettings> {

            override fun createFromParcel(parcel: Parcel): ShowNfcAllProductsSettings {
                parcel.readInt()
                return ShowNfcAllProductsSettings
            }

            override fun newArray(size: Int): Array<ShowNfcAllProductsSettings?> =
                arrayOfNulls(size)
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object ShowNfcShortcutFlow : DeeplinkAction(DeeplinkUris.buildUri("/nfc_default_cart_shortcut")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShowNfcShortcutFlow> = object : Parcelable.Creator<ShowNfcShortcutFlow> {

            override fun createFromParcel(parcel: Parcel): ShowNfcShortcutFlow {
                parcel.readInt()
                return ShowNfcShortcutFlow
            }

            override fun newArray(size: Int): Array<ShowNfcShortcutFlow?> =
                arrayOfNulls(size)
        }
    }

    /**
     * A Kotlin object with a marker-only parcel form.
     */
    object ShowNfcOldUserPromo : DeeplinkAction(DeeplinkUris.buildUri("/nfc_old_user_promo")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShowNfcOldUserPromo> = object : Parcelable.Creator<ShowNfcOldUserPromo> {

            override fun createFromParcel(parcel: Parcel): ShowNfcOldUserPromo {
                parcel.readInt()
                return ShowNfcOldUserPromo
            }

            override fun newArray(size: Int): Array<ShowNfcOldUserPromo?> =
                arrayOfNulls(size)
        }
    }

    /**
     * An enum written as its name, followed by a nested Parcelable result.
     */
    data class ShowNfcPayment(
        val nfcPaymentScenario: NfcPaymentScenario,
        val nfcPaymentResult: NfcPaymentResult,
    ) : DeeplinkAction(DeeplinkUris.buildUri("/nfc_payment")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nfcPaymentScenario.name)
            parcel.writeParcelable(nfcPaymentResult, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowNfcPayment> = object : Parcelable.Creator<ShowNfcPayment> {

                // The scenario name is read and resolved with valueOf first, then the result is
                // read with this class's loader.
                override fun createFromParcel(parcel: Parcel): ShowNfcPayment =
                    ShowNfcPayment(
                        NfcPaymentScenario.valueOf(parcel.readString()!!),
                        parcel.readParcelable<NfcPaymentResult>(ShowNfcPayment::class.java.classLoader)!!
                    )

                override fun newArray(size: Int): Array<ShowNfcPayment?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * A single required bank id.
     */
    data class SelectBank(
        val bankId: String
    ) : DeeplinkAction(DeeplinkUris.buildUri("/transfers/select_bank")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bankId)
        }

        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectBank> = object : Parcelable.Creator<SelectBank> {

                override fun createFromParcel(parcel: Parcel): SelectBank {
                    return SelectBank(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<SelectBank?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * The track id is written inline through its own writeToParcel, without a class-name header.
     */
    data class SecondFactorAuthorization(
        val trackId: YandexBankProSdkTrackId
    ) : DeeplinkAction(DeeplinkUris.buildUri("/second_factor_auth")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            trackId.writeToParcel(parcel, flags)
        }

        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SecondFactorAuthorization> = object : Parcelable.Creator<SecondFactorAuthorization> {

                // Because the write was inline, the read goes straight through
                // YandexBankProSdkTrackId.CREATOR. Using readParcelable here would expect a class
                // name that was never written.
                override fun createFromParcel(parcel: Parcel): SecondFactorAuthorization =
                    SecondFactorAuthorization(YandexBankProSdkTrackId.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<SecondFactorAuthorization?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * A single optional id, read back as nullable.
     */
    public data class Transactions(public val agreementId: String?) :
        DeeplinkAction(DeeplinkUris.buildUri("/transactions")),
        Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(agreementId)
        }

        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<Transactions> {
            override fun createFromParcel(parcel: Parcel): Transactions = Transactions(parcel.readString())

            override fun newArray(size: Int): Array<Transactions?> = arrayOfNulls(size)
        }
    }

    /**
     * A single required id, read back with !!.
     */
    public data class Transaction(public val id: String) :
        DeeplinkAction(DeeplinkUris.buildUri("/transaction")),
        Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<Transaction> {
            override fun createFromParcel(parcel: Parcel): Transaction = Transaction(parcel.readString()!!)

            override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
        }
    }

    /**
     * Both fields have defaults, so Support() is valid. The callback is a Parcelable written with
     * its class name.
     */
    public data class Support(
        public val supportUrl: String? = null,
        public val closeCallback: WebViewCloseCallback = WebViewCloseCallback.EmptyCallback
    ) : DeeplinkAction(DeeplinkUris.buildUri("/support_chat")), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(supportUrl)
            // The default EmptyCallback is written like any other callback, and the reader's !!
            // expects a non-null value.
            parcel.writeParcelable(closeCallback, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        public companion object CREATOR : Parcelable.Creator<Support> {
            override fun createFromParcel(parcel: Parcel): Support {
                return Support(
                    parcel.readString(),
                    parcel.readParcelable(Support::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Support?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One required string, two optional strings and two Boolean flags.
     */
    public data class Stories(
        public val target: String,
        public val agreementId: String?,
        public val progressType: String?,
        public val showBackButton: Boolean,
        public val showCloseButton: Boolean,
    ) : DeeplinkAction(DeeplinkUris.buildUri("/stories")), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(target)
            dest.writeString(agreementId)
            dest.writeString(progressType)
            // The two flags are written back to back. The reader takes back first, then close.
            dest.writeInt(if (showBackButton) 1 else 0)
            dest.writeInt(if (showCloseButton) 1 else 0)
        }

        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<Stories> {
            override fun createFromParcel(parcel: Parcel): Stories = Stories(
                target = parcel.readString()!!,
                agreementId = parcel.readString(),
                progressType = parcel.readString(),
                showBackButton = parcel.readInt() != 0,
                showCloseButton = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Stories?> = arrayOfNulls(size)
        }
    }

    /**
     * A plain class without an equals override, so two actions with the same data are not equal.
     * Its map allows null values but not null keys.
     */
    public class StatusScreenAction(
        public val target: String,
        public val additionalParams: Map<String, String?>?
    ) : DeeplinkAction(DeeplinkUris.buildUri("/status_screen")), Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(target)
            // A leading 0/1 flag marks whether the map is present
            if (additionalParams == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The size is written after the presence flag. Example: {"k": null} is written as
                // 1, 1, "k", null.
                dest.writeInt(additionalParams.size)
                additionalParams.forEach {
                    dest.writeString(it.key)
                    dest.writeString(it.value)
                }
            }
        }

        override fun describeContents(): Int = 0

        public companion object CREATOR : Parcelable.Creator<StatusScreenAction> {
            override fun createFromParcel(parcel: Parcel): StatusScreenAction = StatusScreenAction(
                target = parcel.readString()!!,
                additionalParams = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        // The size read here drives the loop, which puts each key with !! and
                        // allows its value to be null.
                        val mapSize = parcel.readInt()
                        // mutableMapOf keeps insertion order, so entries come back in the order
                        // they were written. A repeated key keeps the last value.
                        mutableMapOf<String, String?>().apply {
                            repeat(mapSize) {
                                put(parcel.readString()!!, parcel.readString())
                            }
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<StatusScreenAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Every field has a default, so Topup() writes 0, 1, null, "ExactAmount", 0, "BACK", 0.
     */
    public data class Topup(
        public val amount: DepositAmount? = null,
        public val checkStartSession: Boolean = true,
        public val agreementId: String? = null,
        public val depositType: DepositType = DepositType.ExactAmount,
        public val suppressTopupNotice: Boolean = false,
        public val finishNavigation: FinishTopupNavigation = FinishTopupNavigation.BACK,
        public val openKycEds: Boolean = false,
    ) : DeeplinkAction(DeeplinkUris.buildUri("/topup")), Parcelable {

        /**
         * Written by constant name, so both values have to stay valid identifiers for valueOf.
         */
        public enum class FinishTopupNavigation {
            BACK, DEFAULT_SCREEN
        }

        /**
         * A currency string and an amount, parcelled inline by Topup and also usable on their own
         * through CREATOR.
         */
        public data class DepositAmount(
            public val currency: String,
            public val amount: BigDecimal,
        ) : Parcelable {

            public companion object CREATOR : Parcelable.Creator<DepositAmount> {
                override fun createFromParcel(parcel: Parcel): DepositAmount {
                    // The amount is cast to a non-null BigDecimal, which fails if a null was read.
                    return DepositAmount(
                        currency = parcel.readString()!!,
                        amount = parcel.readSerializable() as BigDecimal
                    )
                }

                override fun newArray(size: Int): Array<DepositAmount?> = arrayOfNulls(size)
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(currency)
                // BigDecimal is Serializable, which is why it goes through writeSerializable
                // instead of a primitive write.
                dest.writeSerializable(amount)
            }

            override fun describeContents(): Int = 0
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The let block ends in a Unit call, which is not null, so the elvis branch runs only
            // when amount is null. A present amount writes 1 followed by its fields.
            amount?.let {
                dest.writeInt(1)
                amount.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            dest.writeInt(if (checkStartSession) 1 else 0)
            dest.writeString(agreementId)
            // Both enums are stored as constant names. The reader restores them with valueOf,
            // which throws IllegalArgumentException for an unknown name.
            dest.writeString(depositType.name)
            dest.writeInt(if (suppressTopupNotice) 1 else 0)
            dest.writeString(finishNavigation.name)
            dest.writeInt(if (openKycEds) 1 else 0)
        }

        public companion object CREATOR : Parcelable.Creator<Topup> {
            override fun createFromParcel(parcel: Parcel): Topup {
                return Topup(
                    amount = parcel.readInt().let {
                        when (it) {
                            0 -> null
                            else -> DepositAmount.CREATOR.createFromParcel(parcel)
                        }
                    },
                    checkStartSession = parcel.readInt() != 0,
                    agreementId = parcel.readString(),
                    depositType = DepositType.valueOf(parcel.readString()!!),
                    suppressTopupNotice = parcel.readInt() != 0,
                    finishNavigation = FinishTopupNavigation.valueOf(parcel.readString()!!),
                    openKycEds = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Topup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
