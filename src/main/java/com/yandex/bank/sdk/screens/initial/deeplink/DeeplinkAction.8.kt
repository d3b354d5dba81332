package com.yandex.bank.sdk.screens.initial.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.MoneyEntity
import com.yandex.bank.feature.deeplink.api.BaseDeeplinkAction
import java.time.LocalDate

/**
 * Each subclass fixes its own path and passes it to DeeplinkUriFactory, so uri is never parcelled.
 * It is rebuilt by the constructor whenever a creator makes an instance. Because uri is not a
 * constructor property of the data subclasses, it takes no part in their equals and hashCode.
 */
sealed class DeeplinkAction(val uri: Uri) : BaseDeeplinkAction {

    class SavingsDashboard : DeeplinkAction(DeeplinkUriFactory.buildUri("/savings_dashboard")) {
        /**
         * Zero because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one placeholder int so this object has an entry in the parcel. The creator
            // must read exactly one int back, or data that follows in the same parcel is read from
            // the wrong position.
            parcel.writeInt(1)
        }

        companion object {
            /**
             * Holds no state, so one object serves every read from the creator.
             */
            val instance = SavingsDashboard()

            @JvmField
            val CREATOR: Parcelable.Creator<SavingsDashboard> = object : Parcelable.Creator<SavingsDashboard> {
                override fun createFromParcel(parcel: Parcel): SavingsDashboard {
                    // Consumes the placeholder and ignores its value. Dropping this read would
                    // shift every later read in a parcel that holds more than this object.
                    parcel.readInt()
                    // Unparcelling always yields the shared instance. The class is not a data
                    // class and its constructor is public, so a SavingsDashboard built directly is
                    // not equal to this one; match on the type instead.
                    return instance
                }

                override fun newArray(size: Int): Array<SavingsDashboard?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class SavingsAccountGoal(
        val title: String?,
        val subtitle: String?,
        val date: LocalDate?,
        val amount: MoneyEntity?,
        val agreementId: String
    ) : DeeplinkAction(DeeplinkUriFactory.buildUri("/savings_account_goal")) {

        override fun describeContents(): Int {
            return 0
        }

        internal class SavingsAccountGoalCreator : Parcelable.Creator<SavingsAccountGoal> {
            override fun createFromParcel(parcel: Parcel): SavingsAccountGoal {
                // Reads title, subtitle, date, amount and agreementId in the order writeToParcel
                // writes them, so both sides must change together. A null date or amount is read
                // back as null. The class loader lets readParcelable resolve the MoneyEntity
                // class. agreementId is never written as null, so the !! holds for parcels this
                // class wrote.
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

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(title)
            writeString(subtitle)
            // LocalDate is Serializable, so it goes through Java serialization rather than a
            // Parcelable form.
            writeSerializable(date)
            // Passes flags on so the nested parcelable sees the same write context.
            writeParcelable(amount, flags)
            writeString(agreementId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsAccountGoal> = SavingsAccountGoalCreator()
        }
    }

    data class SavingsAccountLock(
        val title: String?,
        val subtitle: String?,
        val agreementId: String
    ) : DeeplinkAction(DeeplinkUriFactory.buildUri("/savings_account_lock_money")) {

        override fun describeContents(): Int {
            return 0
        }

        internal class SavingsAccountLockCreator : Parcelable.Creator<SavingsAccountLock> {
            override fun createFromParcel(parcel: Parcel): SavingsAccountLock {
                // Reads title, subtitle and agreementId in the written order. agreementId is never
                // written as null, so the !! only fails on a parcel this class did not write.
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
     * Parcelled like SavingsDashboard: one placeholder int is written, and the shared instance is
     * returned on read.
     */
    class SavingsUnlock : DeeplinkAction(DeeplinkUriFactory.buildUri("/savings_account_lock_money_remove")) {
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

    data class SavingsAccountRename(
        val title: String?,
        val subtitle: String?,
        val currentName: String?,
        val agreementId: String
    ) : DeeplinkAction(DeeplinkUriFactory.buildUri("/savings_account_rename")) {

        override fun describeContents(): Int {
            return 0
        }

        internal class SavingsAccountRenameCreator : Parcelable.Creator<SavingsAccountRename> {
            override fun createFromParcel(parcel: Parcel): SavingsAccountRename {
                // Four strings are read back in the written order. Swapping two of them would not
                // throw; it would only assign values to the wrong fields.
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
    ) : DeeplinkAction(DeeplinkUriFactory.buildUri("/savings_account_close_deposit")) {

        override fun describeContents(): Int {
            return 0
        }

        internal class SavingsAccountCloseDepositCreator : Parcelable.Creator<SavingsAccountCloseDeposit> {
            override fun createFromParcel(parcel: Parcel): SavingsAccountCloseDeposit {
                // All nine fields are non-null, so every read uses !!. The order must match
                // writeToParcel exactly. Since every field is a String, reordering one side still
                // succeeds and silently swaps texts, for example total and penalty.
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

    data class SavingsAccountCreate(
        val tariffId: String?,
        val sourceAgreementId: String?,
        val amount: MoneyEntity?
    ) : DeeplinkAction(DeeplinkUriFactory.buildUri("/create_savings_account")) {

        override fun describeContents(): Int {
            return 0
        }

        internal class SavingsAccountCreateCreator : Parcelable.Creator<SavingsAccountCreate> {
            override fun createFromParcel(parcel: Parcel): SavingsAccountCreate {
                // Reads tariffId, sourceAgreementId and amount in that order. All three may be
                // null and come back as null.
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
     * Same placeholder-int scheme and shared instance as SavingsDashboard.
     */
    class SavingsThemeSelector : DeeplinkAction(DeeplinkUriFactory.buildUri("/savings_account_theme_selector")) {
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
     * Same placeholder-int scheme and shared instance as SavingsDashboard.
     */
    class SavingsAutotopupNotice :
        DeeplinkAction(DeeplinkUriFactory.buildUri("/savings_autotopup_notice")) {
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
     * Same placeholder-int scheme and shared instance as SavingsDashboard.
     */
    class SbpAccountBanks :
        DeeplinkAction(DeeplinkUriFactory.buildUri("/sbp_account_banks")) {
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
}
