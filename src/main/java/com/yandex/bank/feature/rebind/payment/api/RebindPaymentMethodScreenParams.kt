/*
 * Wraps one payment method id as ScreenParams and writes it to the Parcel by hand as a single
 * string.
 */
package com.yandex.bank.feature.rebind.payment.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.core.navigation.ScreenParams

data class RebindPaymentMethodScreenParams(
    val paymentMethodId: String
) : ScreenParams {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethodId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RebindPaymentMethodScreenParams> {
        /**
         * readString can return null, and the as String cast then throws, because paymentMethodId
         * is non-null.
         */
        override fun createFromParcel(parcel: Parcel): RebindPaymentMethodScreenParams {
            return RebindPaymentMethodScreenParams(
                paymentMethodId = parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<RebindPaymentMethodScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}
