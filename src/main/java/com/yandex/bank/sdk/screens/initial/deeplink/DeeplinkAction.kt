package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.feature.autotopup.api.AutoTopupType
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction
import java.math.BigDecimal

/**
 * Each subtype fixes its uri from a constant path, so the uri is never parceled; it is rebuilt by
 * the constructor when a value is read back.
 */
sealed class DeeplinkAction(override val uri: Uri) : BaseDeeplinkAction {

    class AboutDocuments : DeeplinkAction(DeeplinkUris.buildUri("/show_documents")) {

        /**
         * Zero flags that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The written 1 is a placeholder carrying no data, because this class has no state.
            // The creator reads it back and ignores it.
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<AboutDocuments> {

            @JvmField
            val instance = AboutDocuments()

            override fun createFromParcel(source: Parcel): AboutDocuments {
                // The int is read only to consume what writeToParcel wrote, keeping the parcel
                // position in step for whatever follows it.
                source.readInt()
                // Every read returns the same shared instance, whatever value was stored.
                // Instances built directly with the constructor are separate objects from this
                // one.
                return instance
            }

            override fun newArray(size: Int): Array<AboutDocuments?> {
                return arrayOfNulls(size)
            }
        }
    }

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

    data class AccountDetails(
        val agreementId: String,
    ) : DeeplinkAction(DeeplinkUris.buildUri("/account_details")) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * agreementId is non-null, so the string written here is never null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(agreementId)
        }

        companion object CREATOR : Parcelable.Creator<AccountDetails> {

            override fun createFromParcel(source: Parcel): AccountDetails {
                // The !! turns a null string into a NullPointerException instead of an
                // AccountDetails holding null.
                return AccountDetails(
                    agreementId = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<AccountDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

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
     * Every field is nullable, so a value with no parameters set can still be parceled and read
     * back.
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

        /**
         * The type is written as its enum name behind a 0/1 flag, and AutoTopupType.valueOf throws
         * if the name matches no constant.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(autoTopupId)
            dest.writeString(agreementId)
            // A presence flag precedes the optional type name
            if (autoTopupType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(autoTopupType.name)
            }
            // Parcel.writeSerializable accepts null, and readSerializable then returns null, so
            // the nullable BigDecimal cast on the read side holds for both cases.
            dest.writeSerializable(amount)
            dest.writeSerializable(threshold)
            dest.writeString(source)
        }

        companion object CREATOR : Parcelable.Creator<AutoTopup> {

            override fun createFromParcel(source: Parcel): AutoTopup {
                // Fields are read in exactly the order writeToParcel writes them, so adding,
                // removing or reordering a field must change both methods together. Inside this
                // call the named argument source is the constructor parameter, while the value
                // source is the Parcel.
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

    data class AutotopupPaymentResult(
        val agreementId: String,
        val type: String,
        val source: String?,
    ) : DeeplinkAction(DeeplinkUris.buildUri("/autotopup_payment_result")) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only source may be null. agreementId and type are written first, and the reader asserts
         * both are non-null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(agreementId)
            dest.writeString(type)
            dest.writeString(source)
        }

        companion object CREATOR : Parcelable.Creator<AutotopupPaymentResult> {

            override fun createFromParcel(source: Parcel): AutotopupPaymentResult {
                // The read order is agreementId, type, then source, matching the writes.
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

}
