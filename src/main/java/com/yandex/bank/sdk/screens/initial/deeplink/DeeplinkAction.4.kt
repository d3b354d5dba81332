package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction
import com.yandex.bank.sdk.api.YandexBankSdkScenarioResultReceiver

/**
 * Each subtype fixes its own uri when it is built. Only FpsPay writes its uri to the parcel; the
 * others get it back from their constructor when read.
 */
sealed class DeeplinkAction(open val uri: Uri) : BaseDeeplinkAction {

    data class CreditResult(
        val result: YandexBankSdkScenarioResultReceiver.CreditResult
    ) : DeeplinkAction(DeeplinkUris.uriForPath("/credit_result")) {

        override fun describeContents(): Int = 0

        /**
         * Only the enum constant name is stored. Renaming or removing a constant makes parcels
         * written earlier fail in valueOf.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(result.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreditResult> = CreditResultCreator()
        }

        class CreditResultCreator : Parcelable.Creator<CreditResult> {
            /**
             * Throws if the string read is null or no constant has that name.
             */
            override fun createFromParcel(parcel: Parcel): CreditResult =
                CreditResult(YandexBankSdkScenarioResultReceiver.CreditResult.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<CreditResult?> = arrayOfNulls(size)
        }
    }

    data class DashboardAction(
        val productId: String?,
        val agreementId: String?,
        val products: List<DashboardDeeplinkParams> = listOf()
    ) : DeeplinkAction(DeeplinkUris.buildUri("/dashboard")) {

        override fun describeContents(): Int = 0

        /**
         * Field order here must match createFromParcel exactly. Products go inline after their
         * count, not via writeParcelable, so no class name comes before them. Example: two
         * products give productId, agreementId, the int 2, then four strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
            parcel.writeString(agreementId)
            parcel.writeInt(products.size)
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
                // The count must be read before the items. An empty list writes 0 and the loop
                // never runs.
                val productsLength = parcel.readInt()

                val products = ArrayList<DashboardDeeplinkParams>(productsLength)
                for (i in 0 until productsLength) {
                    // Calls the creator directly because the items were written with no type
                    // header.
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
     * Moshi maps the snake_case JSON keys to these properties. Both are required and non-null.
     */
    @JsonClass(generateAdapter = true)
    data class DashboardDeeplinkParams(
        @Json(name = "product_id") val productId: String,
        @Json(name = "balance") val balance: String
    ) : Parcelable {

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
             * Reads the two strings in write order. A null here throws on the !!.
             */
            override fun createFromParcel(parcel: Parcel): DashboardDeeplinkParams =
                DashboardDeeplinkParams(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<DashboardDeeplinkParams?> = arrayOfNulls(size)
        }
    }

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

        /**
         * Eight nullable strings. Their order must match the argument order in createFromParcel;
         * every slot is a String, so a swap would go unnoticed.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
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
                // Reading the marker keeps the parcel position in step with what writeToParcel
                // wrote. Returning the object means unparcelling never makes a second instance.
                parcel.readInt()
                return EnableSbpToAddAccountForTopup
            }

            override fun newArray(size: Int): Array<EnableSbpToAddAccountForTopup?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Faq : DeeplinkAction(
        DeeplinkUris.buildUri("/faq")
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Faq> = FaqCreator()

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

    data class FpsPay(
        val tokenIntentId: String,
        val deeplinkUri: Uri
    ) : DeeplinkAction(deeplinkUri) {

        /**
         * Returns the same Uri that was passed to the base constructor.
         */
        override val uri: Uri
            get() = deeplinkUri

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tokenIntentId)
            // writeParcelable stores the Uri's class name too, so the reader needs a class loader
            // that can resolve it.
            parcel.writeParcelable(deeplinkUri, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FpsPay> = FpsPayCreator()
        }

        class FpsPayCreator : Parcelable.Creator<FpsPay> {
            override fun createFromParcel(parcel: Parcel): FpsPay =
                FpsPay(
                    tokenIntentId = parcel.readString()!!,
                    deeplinkUri = parcel.readParcelable<Uri>(FpsPay::class.java.classLoader)!!
                )

            override fun newArray(size: Int): Array<FpsPay?> = arrayOfNulls(size)
        }
    }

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

    object LogoutAccount : DeeplinkAction(
        DeeplinkUris.buildUri("/logout_account")
    ) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LogoutAccount> = LogoutAccountCreator()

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
             * Reads eventId then actionId, matching writeToParcel. Both are plain strings, so
             * swapping the order would silently swap the ids.
             */
            override fun createFromParcel(parcel: Parcel): MarkEventAsRead =
                MarkEventAsRead(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<MarkEventAsRead?> = arrayOfNulls(size)
        }
    }

}
