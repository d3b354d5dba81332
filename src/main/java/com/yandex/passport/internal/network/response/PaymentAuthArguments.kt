/*
 * Carries a payment auth URL, a context id and a list of target package names between processes as
 * a Parcelable. CREATOR rebuilds an instance by reading the three values in the order
 * writeToParcel writes them. fromPassportArguments copies only the URL and the context id.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportPaymentAuthArguments

class PaymentAuthArguments(
    private val paymentAuthUrl: String,
    private val paymentAuthContextId: String,
    private val targetPackageNames: List<String>
) : Parcelable, PassportPaymentAuthArguments {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentAuthUrl)
        dest.writeString(paymentAuthContextId)
        // This must stay the third value written, because createFromParcel reads the list third.
        dest.writeStringList(targetPackageNames)
    }

    override fun getPaymentAuthUrl(): String = paymentAuthUrl

    override fun getPaymentAuthContextId(): String = paymentAuthContextId

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentAuthArguments> {
            // The non-null assertions throw if a read returns null, so the constructor never gets
            // a null value.
            override fun createFromParcel(parcel: Parcel) = PaymentAuthArguments(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentAuthArguments>(size)
        }

        fun fromPassportArguments(passportArguments: PassportPaymentAuthArguments): PaymentAuthArguments {
            return PaymentAuthArguments(
                paymentAuthUrl = passportArguments.paymentAuthUrl,
                paymentAuthContextId = passportArguments.paymentAuthContextId,
                targetPackageNames = emptyList()
            )
        }
    }
}
