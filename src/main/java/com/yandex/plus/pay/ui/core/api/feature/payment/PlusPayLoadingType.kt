/*
 * Loading states of a payment screen, each carrying whether the user may cancel it, made
 * parcelable by hand. Initial is a cancellable shared singleton written as a single marker int;
 * SendingReceipt, Synchronization and PaymentSubmit are not cancellable and each parcels only its
 * PlusPayPaymentType. Every CREATOR must read exactly what its writeToParcel wrote, in the same
 * order, or the data after it in the Parcel is misread.
 */
package com.yandex.plus.pay.ui.core.api.feature.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * Fixed per subclass by its constructor and never parcelled, so a restored object gets the value
 * back from its class alone.
 */
public sealed class PlusPayLoadingType(
    public val isCancellable: Boolean,
) : Parcelable {

    @PublishedApi
    internal class Initial : PlusPayLoadingType(isCancellable = true) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The value is never checked; createFromParcel reads and drops it, so writing and
            // reading must keep or remove this int together.
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val instance = Initial()

            @JvmField
            val CREATOR: Parcelable.Creator<Initial> = object : Parcelable.Creator<Initial> {
                override fun createFromParcel(parcel: Parcel): Initial {
                    parcel.readInt()
                    // Initial is not a data class, so equals is identity; returning the shared
                    // instance keeps a restored Initial equal to instance.
                    return instance
                }

                override fun newArray(size: Int): Array<Initial?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    public data class SendingReceipt(
        public val paymentType: PlusPayPaymentType,
    ) : PlusPayLoadingType(isCancellable = false) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable records the concrete class name before its fields, so readParcelable
            // can restore either Native or InApp here.
            out.writeParcelable(paymentType, flags)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<SendingReceipt> = object : Parcelable.Creator<SendingReceipt> {
                override fun createFromParcel(parcel: Parcel): SendingReceipt {
                    // The class loader lets readParcelable find the PlusPayPaymentType subclass; a
                    // null result fails the !! check with a NullPointerException.
                    return SendingReceipt(parcel.readParcelable<PlusPayPaymentType>(SendingReceipt::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<SendingReceipt?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    public data class Synchronization(
        public val paymentType: PlusPayPaymentType,
    ) : PlusPayLoadingType(isCancellable = false) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same layout as SendingReceipt; only the CREATOR used decides which loading state
            // comes back.
            out.writeParcelable(paymentType, flags)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Synchronization> =
                object : Parcelable.Creator<Synchronization> {
                    override fun createFromParcel(parcel: Parcel): Synchronization {
                        return Synchronization(
                            parcel.readParcelable<PlusPayPaymentType>(Synchronization::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): Array<Synchronization?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    public data class PaymentSubmit(
        public val paymentType: PlusPayPaymentType,
    ) : PlusPayLoadingType(isCancellable = false) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(paymentType, flags)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<PaymentSubmit> = object : Parcelable.Creator<PaymentSubmit> {
                override fun createFromParcel(parcel: Parcel): PaymentSubmit {
                    // As with the other states, the payment type is required, so a parcel that
                    // holds null here fails on the !! check.
                    return PaymentSubmit(parcel.readParcelable<PlusPayPaymentType>(PaymentSubmit::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<PaymentSubmit?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
