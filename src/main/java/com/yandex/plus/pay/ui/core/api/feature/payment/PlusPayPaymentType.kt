/*
 * Payment types that pick which PlusPayPaymentMethod a purchase uses, each parcelable by hand.
 * Native maps to CARD and carries an optional payment method id; InApp maps to GOOGLE_PLAY and is
 * a shared singleton written as one marker int. paymentMethod is internal, so only this module
 * reads that mapping.
 */
package com.yandex.plus.pay.ui.core.api.feature.payment

import android.os.Parcel
import android.os.Parcelable
import payment.PlusPayPaymentMethod

/**
 * Defines type of payment becoming purchase on [PlusPayPaymentMethod.GOOGLE_PLAY] or [PlusPayPaymentMethod.CARD].
 */
public sealed class PlusPayPaymentType : Parcelable {

    /**
     * Computed by each subclass on every read rather than stored, so it is never written to the
     * Parcel.
     */
    internal abstract val paymentMethod: PlusPayPaymentMethod

    /**
     * Creates payment type for [PlusPayPaymentMethod.CARD].
     *
     * @param paymentMethodId id of the payment method to use, may be `null`.
     */
    public data class Native(
        public val paymentMethodId: String?,
    ) : PlusPayPaymentType() {

        override val paymentMethod: PlusPayPaymentMethod
            get() = PlusPayPaymentMethod.CARD

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A null id is allowed: writeString stores null and readString returns null, so
            // Native(null) survives the round trip.
            out.writeString(paymentMethodId)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Native> = object : Parcelable.Creator<Native> {
                override fun createFromParcel(parcel: Parcel): Native {
                    return Native(parcel.readString())
                }

                override fun newArray(size: Int): Array<Native?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Creates payment type for **in-app** purchase on [PlusPayPaymentMethod.GOOGLE_PLAY].
     */
    @PublishedApi
    internal class InApp : PlusPayPaymentType() {

        override val paymentMethod: PlusPayPaymentMethod
            get() = PlusPayPaymentMethod.GOOGLE_PLAY

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only a marker; createFromParcel reads and discards it, and the returned object is
            // always instance.
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val instance = InApp()

            @JvmField
            val CREATOR: Parcelable.Creator<InApp> = object : Parcelable.Creator<InApp> {
                override fun createFromParcel(parcel: Parcel): InApp {
                    parcel.readInt()
                    // InApp is not a data class, so returning the one instance keeps
                    // identity-based equality after restore.
                    return instance
                }

                override fun newArray(size: Int): Array<InApp?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
