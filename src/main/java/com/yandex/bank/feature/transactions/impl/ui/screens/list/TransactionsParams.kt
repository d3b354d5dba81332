/*
 * Carries the optional agreement id for the transactions list screen through a Parcel.
 * writeToParcel stores the single nullable string, and ParamsCreator, published as CREATOR, reads
 * it back from the same position.
 */
package com.yandex.bank.feature.transactions.impl.ui.screens.list

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

internal data class TransactionsParams(
    val agreementId: String?
) : ScreenParams {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing agreement id survives the round trip as null.
        parcel.writeString(agreementId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParamsCreator : Parcelable.Creator<TransactionsParams> {
        override fun createFromParcel(parcel: Parcel): TransactionsParams {
            return TransactionsParams(
                agreementId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionsParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionsParams> = ParamsCreator()
    }
}
