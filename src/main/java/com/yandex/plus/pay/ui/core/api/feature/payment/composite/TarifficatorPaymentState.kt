/*
 * Models each stage of a tarifficator payment flow as a sealed set of Parcelable variants, so a
 * state can be written into an Android Parcel and read back later. Every variant exposes a payment
 * type and payment params through the shared interface. Loading, PaymentConfirmation and Cancelled
 * get their parceling generated by Parcelize. SelectCard, Success and Error each write one
 * Parcelable value by hand and rebuild themselves from it in their CREATOR. Success and Error
 * store no shared values of their own and read both from the state they wrap.
 */
package com.yandex.plus.pay.ui.core.api.feature.payment.composite

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.config.TarifficatorPaymentParams
import com.yandex.plus.pay.ui.core.api.feature.payment.PlusPayLoadingType
import com.yandex.plus.pay.ui.core.api.feature.payment.PlusPayPaymentType
import com.yandex.plus.pay.ui.core.api.feature.payment.composite.error.TarifficatorErrorState
import com.yandex.plus.pay.ui.core.api.feature.payment.composite.success.TarifficatorSuccessState
import kotlinx.parcelize.Parcelize

public sealed interface TarifficatorPaymentState : Parcelable {

    /**
     * Both shared values are nullable at this level: SelectCard always reports a null type, while
     * PaymentConfirmation narrows both to non-null.
     */
    public val paymentType: PlusPayPaymentType?
    public val paymentParams: TarifficatorPaymentParams?

    @Parcelize
    public data class Loading(
        override val paymentType: PlusPayPaymentType?,
        override val paymentParams: TarifficatorPaymentParams?,
        val loadingType: PlusPayLoadingType,
    ) : TarifficatorPaymentState

    /**
     * Unlike the other generated variants, this one requires non-null type and params alongside
     * the redirect URL.
     */
    @Parcelize
    public data class PaymentConfirmation(
        override val paymentType: PlusPayPaymentType,
        override val paymentParams: TarifficatorPaymentParams,
        val redirectUrl: String,
    ) : TarifficatorPaymentState

    /**
     * Only paymentParams is stored, so equality, hashing, toString and the parcel form all depend
     * on it alone.
     */
    public class SelectCard(override val paymentParams: TarifficatorPaymentParams) : TarifficatorPaymentState {

        override val paymentType: PlusPayPaymentType? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact runtime classes means an object of any other class, including other
            // payment states, is never equal.
            if (javaClass != other?.javaClass) return false

            other as SelectCard

            if (paymentParams != other.paymentParams) return false

            return true
        }

        override fun hashCode(): Int {
            return paymentParams.hashCode()
        }

        override fun toString(): String {
            return "SelectCard(paymentParams=$paymentParams)"
        }

        companion object CREATOR : Parcelable.Creator<SelectCard> {
            /**
             * Reads back the single value writeToParcel wrote; requireNotNull throws
             * IllegalArgumentException if the parcel yields null, because the constructor needs
             * non-null params.
             */
            override fun createFromParcel(parcel: Parcel): SelectCard = SelectCard(
                paymentParams = requireNotNull(parcel.readParcelable(SelectCard::class.java.classLoader)),
            )

            override fun newArray(size: Int): Array<SelectCard?> = arrayOfNulls(size)
        }

        /**
         * Returns 0, so no special contents such as file descriptors are flagged.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Must stay in step with createFromParcel: one Parcelable written, one read, in the
            // same order.
            parcel.writeParcelable(paymentParams, flags)
        }
    }

    /**
     * The shared getters delegate to successState on each access, so they always match the wrapped
     * state.
     */
    public class Success(public val successState: TarifficatorSuccessState) : TarifficatorPaymentState {

        override val paymentParams: TarifficatorPaymentParams?
            get() = successState.paymentParams

        override val paymentType: PlusPayPaymentType?
            get() = successState.paymentType

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Success

            if (successState != other.successState) return false

            return true
        }

        override fun hashCode(): Int {
            return successState.hashCode()
        }

        override fun toString(): String {
            return "Success(successState=$successState)"
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            /**
             * Rebuilds from the one Parcelable that writeToParcel stored and fails with
             * IllegalArgumentException if it is absent.
             */
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(
                    requireNotNull(parcel.readParcelable(Success::class.java.classLoader))
                )
            }

            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writing successState as a Parcelable means its own parceling decides what else is
            // preserved.
            parcel.writeParcelable(successState, flags)
        }
    }

    /**
     * Mirrors Success: equality, hash, parceling and both shared getters all come from errorState
     * alone.
     */
    public class Error(public val errorState: TarifficatorErrorState) : TarifficatorPaymentState {

        override val paymentParams: TarifficatorPaymentParams?
            get() = errorState.paymentParams

        override val paymentType: PlusPayPaymentType?
            get() = errorState.paymentType

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Error

            if (errorState != other.errorState) return false

            return true
        }

        override fun hashCode(): Int {
            return errorState.hashCode()
        }

        override fun toString(): String {
            return "Error(errorState=$errorState)"
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            /**
             * Reads the wrapped error state back with this class's class loader and rejects null.
             */
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(
                    requireNotNull(parcel.readParcelable(Error::class.java.classLoader)),
                )
            }

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The only value written, matching the single read in createFromParcel.
            parcel.writeParcelable(errorState, flags)
        }
    }

    /**
     * Keeps both shared values nullable, so a cancellation can be recorded even before a type or
     * params exist.
     */
    @Parcelize
    public data class Cancelled(
        override val paymentType: PlusPayPaymentType?,
        override val paymentParams: TarifficatorPaymentParams?,
    ) : TarifficatorPaymentState
}
