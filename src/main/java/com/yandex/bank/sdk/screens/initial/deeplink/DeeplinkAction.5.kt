package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction
import com.yandex.bank.sdk.api.entities.YandexBankProduct

/**
 * Each subtype fixes its uri in its constructor call, so uri is never written to a parcel;
 * creators rebuild it by calling the constructor.
 */
sealed class DeeplinkAction(
    override val uri: Uri
) : BaseDeeplinkAction {

    data class OpenCashbackCategories(
        val promoId: String,
        val agreementId: String
    ) : DeeplinkAction(
        DeeplinkUriFactory.buildUri("/open_cashback_categories")
    ) {

        private class CashbackCategoriesCreator : Parcelable.Creator<OpenCashbackCategories> {
            override fun createFromParcel(parcel: Parcel): OpenCashbackCategories {
                // readString()!! throws if the parcel holds null here. Both fields are non-null,
                // so writeToParcel never writes null for them.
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

        /**
         * 0 means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpenCashbackCategories> =
                CashbackCategoriesCreator()
        }
    }

    data class OpenEsia(
        val applicationId: String?,
        val esiaStartUri: String?,
        val isCredit: Boolean
    ) : DeeplinkAction(
        DeeplinkUriFactory.buildUri("/open_esia_identification")
    ) {

        private class EsiaCreator : Parcelable.Creator<OpenEsia> {
            override fun createFromParcel(parcel: Parcel): OpenEsia {
                // isCredit travels as an int; writeToParcel writes 1 or 0, and any non-zero value
                // reads back as true.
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
        DeeplinkUriFactory.buildUri("/landing_registration_from_start_session")
    ) {
        private class LandingFromStartSessionCreator : Parcelable.Creator<OpenLandingFromStartSession> {
            override fun createFromParcel(parcel: Parcel): OpenLandingFromStartSession {
                // Consumes the placeholder int that writeToParcel writes, keeping the parcel
                // position aligned for whatever follows. The singleton is returned rather than a
                // new instance, so identity survives unparceling.
                parcel.readInt()
                return OpenLandingFromStartSession
            }

            override fun newArray(size: Int): Array<OpenLandingFromStartSession?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Placeholder value matched by the single readInt in the creator; its value is never
            // checked.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OpenLandingFromStartSession> =
            LandingFromStartSessionCreator()
    }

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
        DeeplinkUriFactory.buildUri("/open_notice")
    ) {

        private class NoticeCreator : Parcelable.Creator<OpenNotice> {
            override fun createFromParcel(parcel: Parcel): OpenNotice {
                // Reads must follow writeToParcel's order exactly, since nothing in the parcel
                // marks field boundaries. The last two fields each use a presence flag before
                // their value, so one read may consume one or two ints.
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
            // A nullable Boolean is stored as a flag int followed, only when present, by a 0/1
            // value. For example, true writes 1, 1; false writes 1, 0; null writes just 0.
            if (trustedSource == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (trustedSource) 1 else 0)
            }
            // Same flag-then-value scheme. imageHeightDp = 48 writes 1, 48, so a stored height of
            // 0 stays distinct from null.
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

    data class OpenOnce(
        val id: String,
        val onceUrl: String,
        val nextUrl: String?
    ) : DeeplinkAction(
        DeeplinkUriFactory.buildPathUri("/open_once")
    ) {

        private class OnceCreator : Parcelable.Creator<OpenOnce> {
            override fun createFromParcel(parcel: Parcel): OpenOnce {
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

    data object OpenProAcquireCard : DeeplinkAction(
        DeeplinkUriFactory.buildUri("/open_pro_acquire_card")
    ) {

        private class ProAcquireCardCreator : Parcelable.Creator<OpenProAcquireCard> {
            override fun createFromParcel(parcel: Parcel): OpenProAcquireCard {
                parcel.readInt()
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

    data class OpenProduct(
        val product: YandexBankProduct,
        val landingUrl: String
    ) : DeeplinkAction(
        DeeplinkUriFactory.buildUri("/open_product")
    ) {

        private class ProductCreator : Parcelable.Creator<OpenProduct> {
            override fun createFromParcel(parcel: Parcel): OpenProduct {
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
            // The constant is stored by name rather than ordinal, so reordering constants does not
            // change what is read back.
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

    object OpenSdk : DeeplinkAction(DeeplinkUriFactory.buildUri("/open_sdk")) {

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
            parcel.writeInt(0x01)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OpenSdk> = SdkCreator()
    }

    data class OpenUrlFullscreen(
        val url: String
    ) : DeeplinkAction(
        DeeplinkUriFactory.buildUri("/fullscreen")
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
}
