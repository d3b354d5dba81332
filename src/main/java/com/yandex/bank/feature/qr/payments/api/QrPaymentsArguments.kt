/*
 * Carries a single QR link string as screen parameters and makes it Parcelable by hand:
 * writeToParcel stores the link, and the CREATOR field rebuilds the object from that one string.
 */
package com.yandex.bank.feature.qr.payments.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

data class QrPaymentsArguments(
    val qrLink: String
) : ScreenParams {

    class QrPaymentsArgumentsCreator : Parcelable.Creator<QrPaymentsArguments> {
        override fun createFromParcel(parcel: Parcel): QrPaymentsArguments {
            // The non-null assertion makes a parcel holding a null string throw here instead of
            // producing arguments.
            return QrPaymentsArguments(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QrPaymentsArguments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrPaymentsArguments> = QrPaymentsArgumentsCreator()
    }
}
