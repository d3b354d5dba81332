package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction
import com.yandex.bank.feature.nfc.api.models.NfcPaymentResult
import com.yandex.bank.feature.nfc.api.models.NfcPaymentScenario
import com.yandex.bank.sdk.api.pro.entities.YandexBankProSdkTrackId

// Each action carries the deeplink URI built for its path.
sealed class DeeplinkAction(val actionUri: Uri): BaseDeeplinkAction {

    /**
     * Fields are parcelled in declaration order, and the creator must read them back in that same
     * order.
     */
    data class SendAnalytics(
        val eventName: String,
        val paramsJson: String?,
    ) : DeeplinkAction(DeeplinkUris.path("/send_analytics")) {

        override fun describeContents(): Int = 0

        /**
         * actionUri is not written; each subclass constructor rebuilds it from its fixed path when
         * the creator recreates the object.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eventName)
            parcel.writeString(paramsJson)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SendAnalytics> = object : Parcelable.Creator<SendAnalytics> {

                // eventName is read with !! and throws if a null string arrives; paramsJson stays
                // nullable and may come back as null.
                override fun createFromParcel(parcel: Parcel): SendAnalytics =
                    SendAnalytics(parcel.readString()!!, parcel.readString())

                override fun newArray(size: Int): Array<SendAnalytics?> =
                    arrayOfNulls(size)
            }
        }
    }

    data class Share(
        val text: String,
    ) : DeeplinkAction(DeeplinkUris.path("/share")) {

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

    data class ShortUriResolver(
        val uri: Uri,
    ) : DeeplinkAction(DeeplinkUris.deeplinkUri("/topup")) {

        override fun describeContents(): Int = 0

        /**
         * Only the carried uri is stored; actionUri always points at the fixed topup path for this
         * type.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShortUriResolver> = object : Parcelable.Creator<ShortUriResolver> {

                // This class's loader is passed so the stored Uri can be resolved; a null result
                // fails at the !!.
                override fun createFromParcel(parcel: Parcel): ShortUriResolver =
                    ShortUriResolver(parcel.readParcelable<Uri>(ShortUriResolver::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<ShortUriResolver?> =
                    arrayOfNulls(size)
            }
        }
    }

    data class SbpAccountDetails(
        val sbpAccountId: String,
    ) : DeeplinkAction(DeeplinkUris.deeplinkUri("/sbp_account_details")) {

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

    object Settings : DeeplinkAction(DeeplinkUris.deeplinkUri("/show_settings")) {

        override fun describeContents(): Int = 0

        /**
         * A singleton has no state, so a placeholder 1 is written and createFromParcel reads
         * exactly one int back, keeping the write and the read paired.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Settings> = object : Parcelable.Creator<Settings> {

            // The placeholder is read and discarded, and the existing instance is returned, so
            // identity and equality checks on Settings still hold after a round trip.
            override fun createFromParcel(parcel: Parcel): Settings {
                parcel.readInt()
                return Settings
            }

            override fun newArray(size: Int): Array<Settings?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Same placeholder-int parcelling as Settings; the write and read must stay paired.
     */
    object SelfTransfer : DeeplinkAction(DeeplinkUris.deeplinkUri("/self_transfer")) {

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

    object SelfTopup : DeeplinkAction(DeeplinkUris.deeplinkUri("/self_topup")) {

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

    object ShowNfcTroubleshooting : DeeplinkAction(DeeplinkUris.deeplinkUri("/nfc_troubleshooting")) {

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

    object ShowNfcAllProductsSettings : DeeplinkAction(DeeplinkUris.deeplinkUri("/nfc_product_settings")) {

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

    object ShowNfcShortcutFlow : DeeplinkAction(DeeplinkUris.deeplinkUri("/nfc_default_cart_shortcut")) {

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

    object ShowNfcOldUserPromo : DeeplinkAction(DeeplinkUris.deeplinkUri("/nfc_old_user_promo")) {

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

    data class ShowNfcPayment(
        val nfcPaymentScenario: NfcPaymentScenario,
        val nfcPaymentResult: NfcPaymentResult,
    ) : DeeplinkAction(DeeplinkUris.deeplinkUri("/nfc_payment")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The scenario is stored by enum name, so renaming a constant breaks parcels written
            // before the rename, and valueOf throws IllegalArgumentException on an unknown name.
            parcel.writeString(nfcPaymentScenario.name)
            parcel.writeParcelable(nfcPaymentResult, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowNfcPayment> = object : Parcelable.Creator<ShowNfcPayment> {

                // Reads follow the write order: scenario name first, then the result parcelable; a
                // null result fails at the !!.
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

    data class SelectBank(
        val bankId: String
    ) : DeeplinkAction(DeeplinkUris.deeplinkUri("/transfers/select_bank")) {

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

    data class SecondFactorAuthorization(
        val trackId: YandexBankProSdkTrackId
    ) : DeeplinkAction(DeeplinkUris.deeplinkUri("/second_factor_auth")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The track id writes its own fields inline, without the class-name header that
            // writeParcelable would add, so it must be read back through its CREATOR directly.
            trackId.writeToParcel(parcel, flags)
        }

        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SecondFactorAuthorization> = object : Parcelable.Creator<SecondFactorAuthorization> {

                // Calls CREATOR.createFromParcel rather than readParcelable so the read matches
                // the inline write above.
                override fun createFromParcel(parcel: Parcel): SecondFactorAuthorization =
                    SecondFactorAuthorization(YandexBankProSdkTrackId.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<SecondFactorAuthorization?> =
                    arrayOfNulls(size)
            }
        }
    }
}
