/*
 * Carries the required transaction id for the transaction details screen through a Parcel. It
 * writes one string, and the CREATOR that Android looks up by name reads it back.
 */
package com.yandex.bank.feature.transactions.impl.ui.screens.transaction.divkit

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

internal data class DivTransactionScreenParams(
    val transactionId: String
) : ScreenParams {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParamsCreator : Parcelable.Creator<DivTransactionScreenParams> {
        override fun createFromParcel(parcel: Parcel): DivTransactionScreenParams {
            // The !! assumes the parcel came from writeToParcel with a non-null id; a null read
            // throws NullPointerException.
            return DivTransactionScreenParams(
                transactionId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DivTransactionScreenParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DivTransactionScreenParams> = ParamsCreator()
    }
}
