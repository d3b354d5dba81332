/*
 * Parcels a payment's total, currency, environment and optional extras so they can pass between
 * Android components. writeToParcel and PaymentSettingsCreator walk the fields in the same order,
 * and reordering one side alone shifts every later read. Nullable strings go through writeString
 * as they are, while the acquirer uses a presence int followed by its enum name.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable
import model.Acquirer

open class PaymentSettings(
    val total: String,
    val currency: String,
    val licenseURL: String?,
    val acquirer: Acquirer?,
    val environment: String,
    val merchantInfo: MerchantInfo?,
    val payMethodMarkup: PaymethodMarkup?,
    val creditFormUrl: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        parcel.writeString(currency)
        parcel.writeString(licenseURL)
        // A null acquirer writes only 0; otherwise the code writes 1 and then the name, which
        // valueOf turns back into the constant on read.
        when (acquirer) {
            null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                parcel.writeString(acquirer.name)
            }
        }
        parcel.writeString(environment)
        parcel.writeParcelable(merchantInfo, flags)
        parcel.writeParcelable(payMethodMarkup, flags)
        parcel.writeString(creditFormUrl)
    }

    class PaymentSettingsCreator : Parcelable.Creator<PaymentSettings> {
        override fun createFromParcel(parcel: Parcel): PaymentSettings {
            // total, currency and environment are asserted non-null on read; the other strings and
            // the two nested Parcelables may come back null.
            return PaymentSettings(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> Acquirer.valueOf(parcel.readString()!!)
                },
                parcel.readString()!!,
                parcel.readParcelable(PaymentSettings::class.java.classLoader),
                parcel.readParcelable(PaymentSettings::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentSettings> by PaymentSettingsCreator()
}
