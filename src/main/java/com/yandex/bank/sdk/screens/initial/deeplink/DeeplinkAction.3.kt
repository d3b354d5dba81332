package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction

/**
 * Each subclass builds its uri from a fixed path. Each one writes and reads its own parcel by
 * hand, so a subclass's read order must always match its write order field for field.
 */
sealed class DeeplinkAction(
    val uri: Uri
) : BaseDeeplinkAction {

    class Credit : DeeplinkAction(DeeplinkUris.builder.appendPath("/create_credit")) {

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // Placeholder; reading returns the shared instance
        }

        companion object {
            @JvmField
            val instance = Credit()

            @JvmField
            val CREATOR: Parcelable.Creator<Credit> = object : Parcelable.Creator<Credit> {
                override fun createFromParcel(source: Parcel): Credit {
                    // The int must still be read, even though it is ignored. This consumes the
                    // placeholder written in writeToParcel, so any data after it in the same
                    // parcel stays at the right position.
                    source.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<Credit?> {
                    // The Parcelable.Creator contract requires an array of the requested size with
                    // null slots.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class CreditAccount :
        DeeplinkAction(DeeplinkUris.builder.appendPath("/credit_account")) {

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

    data class CreditDeposit(
        val agreementId: String,
        val creditType: String,
        val scenario: String?
    ) : DeeplinkAction(DeeplinkUris.builder.appendPath("/credit_deposit")) {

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
                    // Fields are read in the order they were written: agreementId, creditType,
                    // scenario. A null in either of the first two throws NullPointerException;
                    // scenario may be null.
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

    class CreditLimit :
        DeeplinkAction(DeeplinkUris.builder.appendPath("/credit_limit_dashboard")) {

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

    class CreditLimitSettingsTerm :
        DeeplinkAction(DeeplinkUris.builder.appendPath("/credit_limit_settings_term")) {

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

    data class CreditLimitSettingsTermFromCard(val agreementId: String) :
        DeeplinkAction(DeeplinkUris.builder.appendPath("/credit_limit_settings_term_from_card")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(agreementId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreditLimitSettingsTermFromCard> =
                object : Parcelable.Creator<CreditLimitSettingsTermFromCard> {
                    override fun createFromParcel(source: Parcel): CreditLimitSettingsTermFromCard {
                        // A null agreementId in the parcel throws NullPointerException here.
                        return CreditLimitSettingsTermFromCard(agreementId = source.readString()!!)
                    }

                    override fun newArray(size: Int): Array<CreditLimitSettingsTermFromCard?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * landingFirstRunQueryParam defaults to null, and a null param survives the parcel round trip
     * as null.
     */
    class Close(val landingFirstRunQueryParam: String? = null) : DeeplinkAction(DeeplinkUris.builder.build("/close")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(landingFirstRunQueryParam)
        }

        /**
         * Equality compares only landingFirstRunQueryParam and ignores uri. All Close instances
         * are built from the same path, so two instances with null params are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Close) return false

            if (landingFirstRunQueryParam != other.landingFirstRunQueryParam) return false

            return true
        }

        /**
         * A null param hashes to 0, consistent with equals treating two nulls as equal.
         */
        override fun hashCode(): Int {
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

    class CloseEsia(val applicationId: String?) : DeeplinkAction(DeeplinkUris.builder.appendPath("/close_esia")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(applicationId)
        }

        /**
         * Only applicationId decides equality, and two null ids are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseEsia) return false

            if (applicationId != other.applicationId) return false

            return true
        }

        /**
         * A null applicationId hashes to 0, matching equals.
         */
        override fun hashCode(): Int {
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

    class CloseSdk :
        DeeplinkAction(DeeplinkUris.builder.build("/close_sdk")) {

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

    class ChangeNumber(
        val applicationId: String,
        val forceInitialScreenOnResult: Boolean
    ) : DeeplinkAction(DeeplinkUris.builder.appendPath("/change_phone_number")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(applicationId)
            // The boolean is written as an int because the string-then-int order read in
            // createFromParcel depends on it.
            dest.writeInt(if (forceInitialScreenOnResult) 1 else 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangeNumber) return false

            if (applicationId != other.applicationId) return false
            if (forceInitialScreenOnResult != other.forceInitialScreenOnResult) return false

            return true
        }

        /**
         * This combines the fields in the order equals checks them. For example, applicationId "a"
         * (hash 97) with true (hash 1231) gives 31 * 97 + 1231 = 4238.
         */
        override fun hashCode(): Int {
            var result = applicationId.hashCode()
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
                    // The boolean was written as 1 or 0. Any nonzero int reads back as true, and a
                    // null applicationId throws NullPointerException.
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

    class CloseSdkWithResult(
        val scenario: String,
        val params: Map<String, String>
    ) : DeeplinkAction(DeeplinkUris.builder.build("/close_sdk_with_result")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(scenario)
            with(params) {
                // The entry count is written before the pairs so the reader knows how many to
                // read. For example, scenario "s" with {"a"="1", "b"="2"} writes "s", 2, "a", "1",
                // "b", "2".
                dest.writeInt(size)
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
            if (params != other.params) return false

            return true
        }

        /**
         * Map equality and hashing depend only on the entries, not their order, so the insertion
         * order of the map read back from a parcel does not affect either.
         */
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
                    val scenario = source.readString()!!
                    val size = source.readInt()
                    // The map is sized from the count read just before it. A count of zero gives
                    // an empty map, and a negative count makes the LinkedHashMap constructor throw
                    // IllegalArgumentException.
                    val params = LinkedHashMap<String?, String?>(size)
                    repeat(size) {
                        // The key is read before its value, matching the write order. If a key
                        // repeats, the later value overwrites the earlier one, so the map can hold
                        // fewer entries than the count says.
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

    class CopyText(val text: String) : DeeplinkAction(DeeplinkUris.builder.build("/copy_text")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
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

    class CreateNfcShortcut : DeeplinkAction(DeeplinkUris.builder.build("/create_nfc_shortcut")) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // Placeholder; reading returns the shared instance
        }

        companion object {
            @JvmField
            val instance = CreateNfcShortcut()

            @JvmField
            val CREATOR: Parcelable.Creator<CreateNfcShortcut> = object : Parcelable.Creator<CreateNfcShortcut> {
                // As with the other parameterless actions, the placeholder int is consumed and the
                // shared instance is returned, so identity is preserved across parcels.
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
}
