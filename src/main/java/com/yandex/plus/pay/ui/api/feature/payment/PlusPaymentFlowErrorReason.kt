/*
 * Represents the ways a payment flow can fail as a closed set of Parcelable cases, so a reason can
 * be put in a Bundle or Intent and restored later. Backend writes the name of its enum constant
 * and restores it with valueOf. PaymentMethodSelection writes its nested Parcelable error state.
 * Connection, Unauthorized and Unexpected are singletons that write one int marker and hand back
 * the same instance when read. Each createFromParcel must read exactly what its writeToParcel
 * wrote, in the same order, or the rest of the parcel would be read from the wrong position.
 */
package com.yandex.plus.pay.ui.api.feature.payment

import android.os.Parcel
import android.os.Parcelable

import com.yandex.plus.core.data.pay.PlusSelectPaymentMethodState

import errorkind.BackendErrorKind

/**
 * Denotes the reason for an error in payment flow.
 */
public sealed class PlusPaymentFlowErrorReason : Parcelable {
    /**
     * An error happened on backend.
     */
    public class Backend(
        public val kind: BackendErrorKind,
    ) : PlusPaymentFlowErrorReason() {

        override fun describeContents(): Int = 0

        /**
         * Only the constant name is stored, so renaming a constant between writing and reading
         * makes valueOf throw IllegalArgumentException on restore.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeString(kind.name)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Backend) return false
            return kind == other.kind
        }

        override fun hashCode(): Int = kind.hashCode()

        override fun toString(): String = "Backend(kind=$kind)"

        public companion object CREATOR : Parcelable.Creator<Backend> {

            @Override
            override fun newArray(size: Int): Array<Backend?> = arrayOfNulls(size)

            @Override
            override fun createFromParcel(parcel: Parcel) =
                Backend(BackendErrorKind.valueOf(parcel.readString()!!))
        }
    }

    /**
     * Selecting a payment method failed.
     */
    public class PaymentMethodSelection(
        public val errorState: PlusSelectPaymentMethodState.Error,
    ) : PlusPaymentFlowErrorReason() {

        override fun describeContents(): Int = 0

        /**
         * writeParcelable also records the class name of the state, which is why reading needs a
         * class loader that can resolve it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeParcelable(errorState, flags)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentMethodSelection) return false
            return errorState == other.errorState
        }

        override fun hashCode(): Int = errorState.hashCode()

        override fun toString(): String = "PaymentMethodSelection(errorState=$errorState)"

        public companion object CREATOR : Parcelable.Creator<PaymentMethodSelection> {

            @Override
            override fun newArray(size: Int): Array<PaymentMethodSelection?> = arrayOfNulls(size)

            @Override
            override fun createFromParcel(parcel: Parcel) =
                PaymentMethodSelection(
                    parcel.readParcelable<PlusSelectPaymentMethodState.Error>(
                        PaymentMethodSelection::class.java.classLoader
                    )!!
                )
        }
    }

    /**
     * A connection error happened.
     */
    public object Connection : PlusPaymentFlowErrorReason(), Parcelable {

        @JvmField
        public val CREATOR: Parcelable.Creator<Connection> = Creator()

        override fun describeContents(): Int = 0

        /**
         * The int carries no information; Creator reads it back and discards it, so what is
         * written and what is read stay the same size.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeInt(1)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Connection) return false
            return true
        }

        /**
         * The hash is fixed because there is only one instance, and equals treats every Connection
         * as equal.
         */
        override fun hashCode(): Int = 1885304950

        override fun toString(): String = "Connection"

        public class Creator : Parcelable.Creator<Connection> {

            @Override
            override fun newArray(size: Int): Array<Connection?> = arrayOfNulls(size)

            @Override
            override fun createFromParcel(parcel: Parcel) =
                Connection.also { parcel.readInt() }
        }
    }

    /**
     * The user is not authorized.
     */
    public object Unauthorized : PlusPaymentFlowErrorReason(), Parcelable {

        @JvmField
        public val CREATOR: Parcelable.Creator<Unauthorized> = Creator()

        override fun describeContents(): Int = 0

        /**
         * This writes the same single marker int that Connection writes; the singleton's class is
         * identified by how the parcel is read, not by this value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeInt(1)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unauthorized) return false
            return true
        }

        override fun hashCode(): Int = -2000335732

        override fun toString(): String = "Unauthorized"

        public class Creator : Parcelable.Creator<Unauthorized> {

            @Override
            override fun newArray(size: Int): Array<Unauthorized?> = arrayOfNulls(size)

            @Override
            override fun createFromParcel(parcel: Parcel) =
                Unauthorized.also { parcel.readInt() }
        }
    }

    /**
     * An unexpected error not listed above happened.
     */
    public object Unexpected : PlusPaymentFlowErrorReason(), Parcelable {

        @JvmField
        public val CREATOR: Parcelable.Creator<Unexpected> = Creator()

        override fun describeContents(): Int = 0

        /**
         * This writes the same one-int layout as the other singleton cases, and Creator reads it
         * back below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeInt(1)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unexpected) return false
            return true
        }

        override fun hashCode(): Int = -2043501079

        override fun toString(): String = "Unexpected"

        public class Creator : Parcelable.Creator<Unexpected> {

            @Override
            override fun newArray(size: Int): Array<Unexpected?> = arrayOfNulls(size)

            @Override
            override fun createFromParcel(parcel: Parcel) =
                Unexpected.also { parcel.readInt() }
        }
    }
}
