/*
 * Holds the payment methods offered, plus flags for Apple Pay, Google Pay, SBP QR, new SBP token
 * and cash, and moves them into a builder or across parcels. writeToParcel and CREATOR share one
 * fixed layout: a count, the methods, then five flag ints. Both sides must change together.
 */
package com.yandex.xplat.payment.sdk

import android.os.Parcel
import android.os.Parcelable

import builders.AvailableMethodsBuilder

open class AvailableMethods(
        val paymentMethods: List<PaymentMethod>,
        val isApplePayAvailable: Boolean,
        val isGooglePayAvailable: Boolean,
        val isSpbQrAvailable: Boolean,
        val isNewSbpTokenAvailable: Boolean,
        val isCashAvailable: Boolean
) : Parcelable {
    /**
     * Seeds a new builder with all six current values, so a caller can change some fields and keep
     * the rest.
     */
    fun toBuilder(): AvailableMethodsBuilder {
        return AvailableMethodsBuilder()
                .setPaymentMethods(paymentMethods)
                .setApplePayAvailable(isApplePayAvailable)
                .setGooglePayAvailable(isGooglePayAvailable)
                .setSpbQrAvailable(isSpbQrAvailable)
                .setNewSbpTokenAvailable(isNewSbpTokenAvailable)
                .setCashAvailable(isCashAvailable)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentMethods.size)
        // writeParcelable records each method's class along with its data, so the reader can
        // rebuild the right PaymentMethod type.
        for (paymentMethod in paymentMethods) {
            parcel.writeParcelable(paymentMethod, flags)
        }
        // Flags follow in constructor order as 1 or 0; with only Google Pay and cash available the
        // tail is 0, 1, 0, 0, 1.
        parcel.writeInt(if (isApplePayAvailable) 1 else 0)
        parcel.writeInt(if (isGooglePayAvailable) 1 else 0)
        parcel.writeInt(if (isSpbQrAvailable) 1 else 0)
        parcel.writeInt(if (isNewSbpTokenAvailable) 1 else 0)
        parcel.writeInt(if (isCashAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableMethods> = object : Parcelable.Creator<AvailableMethods> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): AvailableMethods {
                val paymentOptionListSize: Int = parcel.readInt()
                val paymentMethods = ArrayList<PaymentMethod?>(paymentOptionListSize)
                for (i in 0 until paymentOptionListSize) {
                    // The class loader of AvailableMethods resolves the concrete PaymentMethod
                    // classes named in the parcel.
                    paymentMethods.add(parcel.readParcelable(AvailableMethods::class.java.classLoader))
                }
                // Any nonzero int reads as true.
                val isApplePayAvailable: Boolean = parcel.readInt() != 0
                val isGooglePayAvailable: Boolean = parcel.readInt() != 0
                val isSpbQrAvailable: Boolean = parcel.readInt() != 0
                val isNewSbpTokenAvailable: Boolean = parcel.readInt() != 0
                val isCashAvailable: Boolean = parcel.readInt() != 0
                return AvailableMethods(paymentMethods as List<PaymentMethod>, isApplePayAvailable, isGooglePayAvailable, isSpbQrAvailable, isNewSbpTokenAvailable, isCashAvailable)
            }

            override fun newArray(size: Int): Array<AvailableMethods?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Shared instance with no methods and every flag false.
         */
        val EMPTY: AvailableMethods = AvailableMethods(ArrayList(), false, false, false, false, false)
    }
}
