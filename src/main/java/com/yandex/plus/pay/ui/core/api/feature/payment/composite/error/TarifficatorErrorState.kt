/*
 * Models the error state of a tarifficator payment flow as three Parcelable cases, so the state
 * can be written to and restored from an Android Parcel. Idle carries no data, and its three
 * properties are null. Error and Finished each carry a payment type, payment params and an error
 * reason, all non-null. Each case's writeToParcel and its creator must agree on field order.
 * Android finds each creator through a static CREATOR field.
 */
package com.yandex.plus.pay.ui.core.api.feature.payment.composite.error

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.config.TarifficatorPaymentParams
import com.yandex.plus.pay.ui.api.feature.payment.PlusPaymentFlowErrorReason
import com.yandex.plus.pay.ui.core.api.feature.payment.PlusPayPaymentType

/**
 * The interface is sealed, so a `when` over states is exhaustive. Its properties are nullable so
 * that Idle can return null, while Error and Finished narrow them to non-null types.
 */
public sealed interface TarifficatorErrorState : Parcelable {
    public val paymentType: PlusPayPaymentType?
    public val paymentParams: TarifficatorPaymentParams?
    public val errorReason: PlusPaymentFlowErrorReason?

    public object Idle : TarifficatorErrorState {
        override val paymentType: PlusPayPaymentType? = null
        override val paymentParams: TarifficatorPaymentParams? = null
        override val errorReason: PlusPaymentFlowErrorReason? = null

        @JvmField
        val CREATOR: Parcelable.Creator<Idle> = IdleCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes one int as a marker so that Idle takes a slot in the parcel. IdleCreator
            // reads it back, which keeps the parcel's read position aligned with what was written.
            out.writeInt(1)
        }

        class IdleCreator : Parcelable.Creator<Idle> {
            override fun createFromParcel(parcel: Parcel): Idle {
                parcel.readInt()
                // Returns the singleton object, so identity checks against Idle still hold after
                // unparceling.
                return Idle
            }

            override fun newArray(size: Int): Array<Idle?> {
                return arrayOfNulls<Idle?>(size)
            }
        }
    }

    public data class Error(
        override val paymentType: PlusPayPaymentType,
        override val paymentParams: TarifficatorPaymentParams,
        override val errorReason: PlusPaymentFlowErrorReason,
    ) : TarifficatorErrorState, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Fields are written as type, then params, then reason. ErrorCreator reads them in
            // that same order, so reordering either side breaks restoring.
            out.writeParcelable(paymentType, flags)
            out.writeParcelable(paymentParams, flags)
            out.writeParcelable(errorReason, flags)
        }

        class ErrorCreator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // `!!` throws if any read returns null, so a parcel missing a field fails here
                // instead of building an Error.
                return Error(
                    parcel.readParcelable<PlusPayPaymentType>(Error::class.java.classLoader)!!,
                    parcel.readParcelable<TarifficatorPaymentParams>(Error::class.java.classLoader)!!,
                    parcel.readParcelable<PlusPaymentFlowErrorReason>(Error::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls<Error?>(size)
            }
        }

        public companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = ErrorCreator()
        }
    }

    /**
     * Has the same fields and parcel layout as Error, but as a distinct class. Data-class equality
     * therefore never treats an Error and a Finished as equal, even when their fields match.
     */
    public data class Finished(
        override val paymentType: PlusPayPaymentType,
        override val paymentParams: TarifficatorPaymentParams,
        override val errorReason: PlusPaymentFlowErrorReason,
    ) : TarifficatorErrorState, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(paymentType, flags)
            out.writeParcelable(paymentParams, flags)
            out.writeParcelable(errorReason, flags)
        }

        class FinishedCreator : Parcelable.Creator<Finished> {
            override fun createFromParcel(parcel: Parcel): Finished {
                // Reads the fields back in the order written by writeToParcel above.
                return Finished(
                    parcel.readParcelable<PlusPayPaymentType>(Finished::class.java.classLoader)!!,
                    parcel.readParcelable<TarifficatorPaymentParams>(Finished::class.java.classLoader)!!,
                    parcel.readParcelable<PlusPaymentFlowErrorReason>(Finished::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<Finished?> {
                return arrayOfNulls<Finished?>(size)
            }
        }

        public companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Finished> = FinishedCreator()
        }
    }
}
