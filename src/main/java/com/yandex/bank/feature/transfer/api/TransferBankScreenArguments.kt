/*
 * Holds the transfer type and back-button visibility for the bank transfer screen and parcels them
 * in a fixed order: first the enum name as a string, then the flag as an int.
 */
package com.yandex.bank.feature.transfer.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.core.transfer.utils.domain.entities.TransferType

data class TransferBankScreenArguments(
    val transferType: TransferType,
    val backVisible: Boolean
) : ScreenParams {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transferType.name)
        // The Boolean is stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (backVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferBankScreenArguments> = ParamsCreator()

        /**
         * The default is a ME2ME transfer with the back button hidden.
         */
        fun createDefault() = TransferBankScreenArguments(TransferType.ME2ME, backVisible = false)
    }

    class ParamsCreator : Parcelable.Creator<TransferBankScreenArguments> {
        /**
         * Reads must follow the write order. valueOf throws IllegalArgumentException if the stored
         * name matches no TransferType constant.
         */
        override fun createFromParcel(parcel: Parcel): TransferBankScreenArguments {
            return TransferBankScreenArguments(
                transferType = TransferType.valueOf(parcel.readString()!!),
                backVisible = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TransferBankScreenArguments?> {
            return arrayOfNulls(size)
        }
    }
}
