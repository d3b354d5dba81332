/*
 * Holds two boolean request flags, both off unless a Builder enables them, and is normally built
 * through create, which runs a caller block on a fresh Builder. Instances compare, hash and print
 * by both flags. For Parcel transport each flag is written as an int, and CREATOR reads them back
 * in the same order.
 */
package com.yandex.plus.pay.internal.feature.offers

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public class PlusPayOfferDetailsConfiguration public constructor(
    public val requestSilentInvoiceAvailability: Boolean,
    public val requestPaymentMethodsGroups: Boolean,
) : Parcelable {

    /**
     * Returns zero because the parcel holds only plain ints and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlusPayOfferDetailsConfiguration) return false

        if (requestSilentInvoiceAvailability != other.requestSilentInvoiceAvailability) return false
        return requestPaymentMethodsGroups == other.requestPaymentMethodsGroups
    }

    /**
     * Combines the flags the usual 31-multiplier way; with Boolean hashes of 1231 for true and
     * 1237 for false, (true, false) gives 31 * 1231 + 1237 = 39398.
     */
    override fun hashCode(): Int {
        var result = requestSilentInvoiceAvailability.hashCode()
        result = 31 * result + requestPaymentMethodsGroups.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlusPayOfferDetailsConfiguration(" +
                "requestSilentInvoiceAvailability=$requestSilentInvoiceAvailability" +
                ", requestPaymentMethodsGroups=$requestPaymentMethodsGroups" +
                ")"
    }

    /**
     * The write order must match the read order in CREATOR, or the two flags would be swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (requestSilentInvoiceAvailability) 1 else 0)
        parcel.writeInt(if (requestPaymentMethodsGroups) 1 else 0)
    }

    public companion object {
        /**
         * An empty block yields both flags false.
         */
        public fun create(builder: Builder.() -> Unit): PlusPayOfferDetailsConfiguration {
            return Builder().apply(builder).build()
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<PlusPayOfferDetailsConfiguration> =
            object : Parcelable.Creator<PlusPayOfferDetailsConfiguration> {
                override fun createFromParcel(parcel: Parcel): PlusPayOfferDetailsConfiguration {
                    return PlusPayOfferDetailsConfiguration(
                        requestSilentInvoiceAvailability = parcel.readInt() != 0,
                        requestPaymentMethodsGroups = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<PlusPayOfferDetailsConfiguration?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * The constructor is internal, so callers outside the module get a Builder only through
     * create.
     */
    public class Builder internal constructor() {
        private var requestSilentInvoiceAvailability: Boolean = false
        private var requestPaymentMethodsGroups: Boolean = false

        /**
         * Flags can only be switched on; the method returns the same builder so calls can be
         * chained.
         */
        public fun enableRequestSilentInvoiceAvailability(): Builder = apply {
            requestSilentInvoiceAvailability = true
        }

        public fun enableRequestPaymentMethodsGroups(): Builder = apply {
            requestPaymentMethodsGroups = true
        }

        public fun build(): PlusPayOfferDetailsConfiguration {
            // Named arguments keep each flag in the right place even though they are listed in a
            // different order from the constructor.
            return PlusPayOfferDetailsConfiguration(
                requestPaymentMethodsGroups = requestPaymentMethodsGroups,
                requestSilentInvoiceAvailability = requestSilentInvoiceAvailability,
            )
        }
    }
}
