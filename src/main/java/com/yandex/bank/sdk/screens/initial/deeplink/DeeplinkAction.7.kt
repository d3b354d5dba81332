package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.design.theme.ThemedParams
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction
import com.yandex.bank.feature.deeplink.api.Deeplink
import com.yandex.bank.feature.transfer.version2.api.TransferMainScreenArguments
import com.yandex.bank.sdk.api.entities.YandexBankProduct

/**
 * Each subtype carries the URI it is routed by and its own Parcelable pair. createFromParcel must
 * read the same fields as writeToParcel, in the same count, type and order, or every later field
 * is read from the wrong position.
 */
internal sealed class DeeplinkAction(
    val deeplinkUri: Uri
) : BaseDeeplinkAction, Parcelable {

    /**
     * deeplinkUri is registrationDeeplink when one is given, otherwise the built
     * "/bank_registration" URI.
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
                // Kotlin evaluates arguments left to right, so these reads follow writeToParcel:
                // product name, then the standAlone flag, then the nullable URI.
                override fun createFromParcel(parcel: Parcel) =
                    Registration(
                        YandexBankProduct.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readParcelable(Registration::class.java.classLoader)
                    )

                override fun newArray(size: Int) = arrayOfNulls<Registration>(size)
            }
        }

        /**
         * Zero means no special objects such as file descriptors are flattened here.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The product is stored by enum name. On read, valueOf throws if the name no longer
            // matches a constant.
            out.writeString(product.name)
            // The Boolean travels as 1 or 0. On read, any non-zero int comes back as true.
            out.writeInt(if (standAlone) 1 else 0)
            out.writeParcelable(registrationDeeplink, flags)
        }

    }

    /**
     * A singleton writes one placeholder int. Its creator reads that int back and returns the same
     * instance instead of building a new one.
     */
    object Profile : DeeplinkAction(
        deeplinkUri = DeeplinkUris.buildUri("/profile")
    ) {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                // This consumes the placeholder written by writeToParcel, so the read position
                // ends where the write did.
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

    data class QrPayment(
        val url: Uri
    ) : DeeplinkAction(
        deeplinkUri = url
    ) {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<QrPayment> {
                // url has a non-null type, so a parcel written by writeToParcel always holds a URI
                // here and the !! holds.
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
            out.writeParcelable(arguments, flags)
        }

    }

    data class Redirect(
        val uri: Uri,
        val fallback: Deeplink?,
        val auth: Auth,
        val landingFirstRunQueryParam: String?
    ) : DeeplinkAction(
        deeplinkUri = DeeplinkUris.fromPath("/redirect")
    ) {

        /**
         * Auth travels through writeString by constant name. Renaming a constant makes valueOf
         * throw for parcels written under the old name.
         */
        enum class Auth {

            NONE, YANDEX
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Redirect> {
                // Read order: uri, the nullable fallback, the auth name, then the nullable landing
                // parameter. This matches writeToParcel.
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
            // writeParcelable accepts null, so a missing fallback reads back as null.
            out.writeParcelable(fallback, flags)
            out.writeString(auth.name)
            out.writeString(landingFirstRunQueryParam)
        }

    }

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
            // backgroundColorParams may be null, and readParcelable on the other side returns null
            // in that case.
            out.writeParcelable(backgroundColorParams, flags)
        }

    }

    /**
     * agreementId is the only required string and is read with !!. The other strings may be null
     * and round-trip as null through writeString.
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
            // showSecondary is tri-state. Null writes [0], true writes [1, 1] and false writes [1,
            // 0]. The reader takes the second int only when the first is non-zero.
            showSecondary?.let {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            } ?: out.writeInt(0)
        }

    }

}
