/*
 * Holds the set of screens to bypass and an optional payment method, and moves them through a
 * Parcel. Writing emits the set size, each screen's enum name, then the payment method; the
 * creator reads back in that exact order, rebuilding the set through valueOf.
 */
package com.yandex.plus.pay.ui.transactions.api

import android.os.Parcel
import android.os.Parcelable

import com.yandex.plus.core.data.pay.PlusPaymentMethod

import transactionscreens.SkippableScreen

import java.util.LinkedHashSet

@ConsistentCopyVisibility
public data class PlusTransactionUIPaymentConfiguration internal constructor(
    val screensToSkip: Set<SkippableScreen>,
    val paymentMethod: PlusPaymentMethod?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(screensToSkip.size)

        screensToSkip.forEach {
            // Names rather than ordinals are written, so reordering SkippableScreen constants does
            // not change decoding.
            parcel.writeString(it.name)
        }

        parcel.writeParcelable(paymentMethod, flags)
    }

    internal class PlusTransactionUIPaymentConfigurationCreator : Parcelable.Creator<PlusTransactionUIPaymentConfiguration> {

        override fun createFromParcel(parcel: Parcel): PlusTransactionUIPaymentConfiguration {
            val screensToPayCount = parcel.readInt()
            val screensToSkip = LinkedHashSet<SkippableScreen>(screensToPayCount)
            repeat(screensToPayCount) {
                // valueOf throws IllegalArgumentException when a name matches no constant.
                screensToSkip.add(SkippableScreen.valueOf(parcel.readString()!!))
            }

            return PlusTransactionUIPaymentConfiguration(
                screensToSkip = screensToSkip,
                paymentMethod = parcel.readParcelable(PlusTransactionUIPaymentConfiguration::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<PlusTransactionUIPaymentConfiguration?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlusTransactionUIPaymentConfiguration> = PlusTransactionUIPaymentConfigurationCreator()
    }

}
