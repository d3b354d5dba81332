/*
 * An unchecked exception that also implements Parcelable, so it can be put in a Bundle or Intent
 * and rebuilt on the other side by its CREATOR.
 */
package com.yandex.payment.sdk.model.data

import android.os.Parcel
import android.os.Parcelable

class PaymentTokenError(
    override val message: String? = null
) : RuntimeException(message), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the message is written, so the rebuilt error keeps its text, null included, but not
        // its stack trace.
        parcel.writeString(message)
    }

    class PaymentTokenErrorCreator : Parcelable.Creator<PaymentTokenError> {
        override fun createFromParcel(parcel: Parcel) = PaymentTokenError(parcel.readString())
        override fun newArray(size: Int): Array<PaymentTokenError?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = PaymentTokenErrorCreator()
    }
}
