/*
 * Models the outcome of choosing a bank for a transfer, either a picked bank or a close, and
 * passes it between screens inside a Bundle. toBundle stores the result under the "TransferResult"
 * key. readResult reads the same key back and returns null when it is absent.
 */
package com.yandex.bank.feature.transfer.api

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

sealed interface TransferBankSelectionResult : Parcelable {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("TransferResult", this@TransferBankSelectionResult)
    }

    data class Success(val bank: TransferSelectedBankEntity) : TransferBankSelectionResult {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Success writes nothing of its own, so the parcel holds only the bank entity's
            // fields. SuccessCreator hands the parcel straight to the entity's CREATOR.
            bank.writeToParcel(parcel, flags)
        }

        class SuccessCreator : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(
                    bank = TransferSelectedBankEntity.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Success> = SuccessCreator()
        }
    }

    object Close : TransferBankSelectionResult {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Close carries no data, so one int is written. CloseCreator reads and discards that
            // int to keep reads matched with writes, then returns the singleton.
            parcel.writeInt(1)
        }

        class CloseCreator : Parcelable.Creator<Close> {
            override fun createFromParcel(parcel: Parcel): Close {
                parcel.readInt()
                return Close
            }

            override fun newArray(size: Int): Array<Close?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Close> = CloseCreator()
    }

    companion object {
        fun readResult(bundle: Bundle): TransferBankSelectionResult? {
            return bundle.getParcelable("TransferResult")
        }
    }
}
