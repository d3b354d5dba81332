/*
 * Screen arguments for the transactions feed carried through a Parcel: an optional filter and two
 * flags. writeToParcel and createFromParcel must keep the same order, filter then showTabbar then
 * hideFilters, with each flag stored as 1 or 0 and read back as true for any non-zero int.
 */
package com.yandex.bank.feature.transactions.impl.ui.screens.feed

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.feature.transactions.api.entities.TransactionsFeedFilterEntity

internal class TransactionsFeedScreenParams(
    val filter: TransactionsFeedFilterEntity?,
    val showTabbar: Boolean,
    val hideFilters: Boolean
) : ScreenParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(filter, flags)
        parcel.writeInt(if (showTabbar) 1 else 0)
        parcel.writeInt(if (hideFilters) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TransactionsFeedScreenParams> {

        override fun createFromParcel(parcel: Parcel): TransactionsFeedScreenParams {
            return TransactionsFeedScreenParams(
                filter = parcel.readParcelable(TransactionsFeedScreenParams::class.java.classLoader),
                showTabbar = parcel.readInt() != 0,
                hideFilters = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TransactionsFeedScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}
