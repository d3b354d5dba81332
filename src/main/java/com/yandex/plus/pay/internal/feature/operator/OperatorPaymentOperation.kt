/*
 * Defines the operator-payment steps as immutable records that can be serialized with
 * kotlinx.serialization and also written to an Android Parcel. There are three success records:
 * start, commit and wait. Each carries an operator subscribe status and optional invoice and
 * transaction ids. Each success record has an error counterpart that adds the Throwable which
 * ended that step. Every record writes its own Parcel layout in writeToParcel and reads it back in
 * the same field order in its CREATOR, so the two must always be changed together.
 */
package com.yandex.plus.pay.internal.feature.operator

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.pay.internal.model.PlusPayOperatorSubscribeInfo
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Groups the records under PlusPayOperation so they can be passed wherever that type is expected;
 * it declares no members of its own.
 */
internal interface OperatorPaymentOperation : PlusPayOperation {

    /**
     * Parcel layout is the status enum name, then invoiceId, then transactionId, each as a string;
     * the nullable ids are written directly because writeString accepts null.
     */
    @Serializable
    data class StartOperatorSubscribe(
        val status: PlusPayOperatorSubscribeInfo.OperatorSubscribeStatus,
        val invoiceId: String?,
        val transactionId: String?
    ) : OperatorPaymentOperation, Parcelable {

        /**
         * Returns 0 because no field holds a file descriptor or other special object.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(status.name)
            out.writeString(invoiceId)
            out.writeString(transactionId)
        }

        companion object {
            /**
             * Android finds the Creator through a static field named CREATOR; JvmField exposes the
             * companion property as that field rather than through a getter.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<StartOperatorSubscribe> {
                // Reads the fields in write order. The status string is never null in parcels this
                // record wrote, so the !! holds for them. valueOf throws IllegalArgumentException
                // if the name is not a constant of the enum, for example after a constant is
                // renamed.
                override fun createFromParcel(parcel: Parcel): StartOperatorSubscribe {
                    return StartOperatorSubscribe(
                        PlusPayOperatorSubscribeInfo.OperatorSubscribeStatus.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // Used by the platform when unparcelling arrays of this record; every slot starts
                // as null.
                override fun newArray(size: Int): Array<StartOperatorSubscribe?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unlike the success record, status may be null here. Because error is marked Contextual,
     * kotlinx.serialization needs a serializer for Throwable registered in the SerializersModule
     * before this record can be serialized.
     */
    @Serializable
    data class StartOperatorSubscribeError(
        val status: PlusPayOperatorSubscribeInfo.OperatorSubscribeStatus?,
        val invoiceId: String?,
        val transactionId: String?,
        @Contextual
        val error: Throwable,
    ) : OperatorPaymentOperation, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A leading int flag tells the reader whether a status string follows: 0 means null
            // and no string is written, 1 means the enum name comes next. For example, status null
            // and invoiceId "a" give int 0, then "a", then transactionId, then the error.
            if (status == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(status.name)
            }
            out.writeString(invoiceId)
            out.writeString(transactionId)
            // Throwable implements java.io.Serializable, so the error goes through Java
            // serialization. Every object it references, such as its cause, must also be
            // serializable, or the write fails.
            out.writeSerializable(error)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StartOperatorSubscribeError> {
                override fun createFromParcel(parcel: Parcel): StartOperatorSubscribeError {
                    // Reads the flag first so that the reads after it line up with the layout
                    // written above; any nonzero value is treated as a present status.
                    val nullableStatus = if (parcel.readInt() == 0) {
                        null
                    } else {
                        PlusPayOperatorSubscribeInfo.OperatorSubscribeStatus.valueOf(parcel.readString()!!)
                    }
                    return StartOperatorSubscribeError(
                        status = nullableStatus,
                        invoiceId = parcel.readString(),
                        transactionId = parcel.readString(),
                        error = parcel.readSerializable() as Throwable
                    )
                }

                override fun newArray(size: Int): Array<StartOperatorSubscribeError?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same layout and rules as StartOperatorSubscribe: three strings, with status first
     * and required.
     */
    @Serializable
    data class CommitOperatorSubscribe(
        val status: PlusPayOperatorSubscribeInfo.OperatorSubscribeStatus,
        val invoiceId: String?,
        val transactionId: String?
    ) : OperatorPaymentOperation, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(status.name)
            out.writeString(invoiceId)
            out.writeString(transactionId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CommitOperatorSubscribe> {
                override fun createFromParcel(parcel: Parcel): CommitOperatorSubscribe {
                    return CommitOperatorSubscribe(
                        PlusPayOperatorSubscribeInfo.OperatorSubscribeStatus.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CommitOperatorSubscribe?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Mirrors StartOperatorSubscribeError: a flag int, an optional status name, the two ids, then
     * the serialized error.
     */
    @Serializable
    data class CommitOperatorSubscribeError(
        val status: PlusPayOperatorSubscribeInfo.OperatorSubscribeStatus?,
        val invoiceId: String?,
        val transactionId: String?,
        @Contextual
        val error: Throwable,
    ) : OperatorPaymentOperation, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (status == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(status.name)
            }
            out.writeString(invoiceId)
            out.writeString(transactionId)
            out.writeSerializable(error)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CommitOperatorSubscribeError> {
                override fun createFromParcel(parcel: Parcel): CommitOperatorSubscribeError {
                    // A flag of 0 means writeToParcel skipped the status string, so no string is
                    // read for it.
                    val nullableStatus = if (parcel.readInt() == 0) {
                        null
                    } else {
                        PlusPayOperatorSubscribeInfo.OperatorSubscribeStatus.valueOf(parcel.readString()!!)
                    }
                    return CommitOperatorSubscribeError(
                        status = nullableStatus,
                        invoiceId = parcel.readString(),
                        transactionId = parcel.readString(),
                        error = parcel.readSerializable() as Throwable
                    )
                }

                override fun newArray(size: Int): Array<CommitOperatorSubscribeError?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same three-string layout as the other success records, with a required status.
     */
    @Serializable
    data class WaitForSubscription(
        val status: PlusPayOperatorSubscribeInfo.OperatorSubscribeStatus,
        val invoiceId: String?,
        val transactionId: String?
    ) : OperatorPaymentOperation, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(status.name)
            out.writeString(invoiceId)
            out.writeString(transactionId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WaitForSubscription> {
                override fun createFromParcel(parcel: Parcel): WaitForSubscription {
                    return WaitForSubscription(
                        PlusPayOperatorSubscribeInfo.OperatorSubscribeStatus.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<WaitForSubscription?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Status is required here, so this layout has no flag: status name, the two ids, then the
     * serialized error. A reader expecting the flag layout of the other error records would
     * misread it.
     */
    @Serializable
    data class WaitForSubscriptionError(
        val status: PlusPayOperatorSubscribeInfo.OperatorSubscribeStatus,
        val invoiceId: String?,
        val transactionId: String?,
        @Contextual
        val error: Throwable,
    ) : OperatorPaymentOperation, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(status.name)
            out.writeString(invoiceId)
            out.writeString(transactionId)
            out.writeSerializable(error)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WaitForSubscriptionError> {
                override fun createFromParcel(parcel: Parcel): WaitForSubscriptionError {
                    // The fourth read relies on writeToParcel having written the error last, and
                    // the cast assumes the stored object is a Throwable.
                    return WaitForSubscriptionError(
                        PlusPayOperatorSubscribeInfo.OperatorSubscribeStatus.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as Throwable
                    )
                }

                override fun newArray(size: Int): Array<WaitForSubscriptionError?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
