/*
 * Wraps an optional agreement id as transfer arguments and parcels it as one nullable string.
 * ParamsCreator, published as CREATOR, reads that string back, so null stays null.
 */
package com.yandex.bank.feature.transfer.api

import android.os.Parcel
import android.os.Parcelable

data class TransferArguments(
    val agreementId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agreementId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParamsCreator : Parcelable.Creator<TransferArguments> {

        override fun createFromParcel(parcel: Parcel): TransferArguments {
            return TransferArguments(parcel.readString())
        }

        override fun newArray(size: Int): Array<TransferArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransferArguments> =
            ParamsCreator()
    }
}
