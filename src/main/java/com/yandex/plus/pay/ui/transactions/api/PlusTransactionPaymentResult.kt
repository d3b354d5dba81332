package com.yandex.plus.pay.ui.transactions.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Callback results, that will be sent when payment flow is completed
 */
public sealed interface PlusTransactionPaymentResult : Parcelable {

    /**
     * Success result, is sent when payment was successful
     * @property successScreenSkipped boolean value, that indicates, if success screen was skipped
     * @property buttonId identifier of the button, that was pressed in the success screen
     */
    public data class Success public constructor(
        val successScreenSkipped: Boolean,
        val buttonId: String?,
    ) : PlusTransactionPaymentResult {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean is stored as an int, 1 for true, and the creator treats any non-zero as
            // true.
            parcel.writeInt(if (successScreenSkipped) 1 else 0)
            // A null buttonId is written as a null string and read back as null.
            parcel.writeString(buttonId)
        }

        internal class SuccessCreator : Parcelable.Creator<Success> {

            override fun createFromParcel(parcel: Parcel): Success = Success(
                successScreenSkipped = parcel.readInt() != 0,
                buttonId = parcel.readString(),
            )

            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }

        public companion object {

            @JvmField
            public val CREATOR: Parcelable.Creator<Success> = SuccessCreator()
        }
    }

    /**
     * Cancel result, is sent when payment was canceled
     */
    public object Cancel : PlusTransactionPaymentResult {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Cancel carries no data but still writes one int, so CancelCreator must consume it.
            parcel.writeInt(1)
        }

        internal class CancelCreator : Parcelable.Creator<Cancel> {

            override fun createFromParcel(parcel: Parcel): Cancel {
                // The value is ignored. This read only moves the parcel past the int that
                // writeToParcel wrote.
                parcel.readInt()
                // This always returns the singleton, so an unparceled Cancel is identical to
                // Cancel.
                return Cancel
            }

            override fun newArray(size: Int): Array<Cancel?> = arrayOfNulls(size)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Cancel> = CancelCreator()
    }

    /**
     * Error Result, is sent when payment had failed due to any errors
     * @property error mandatory field, that contains information about occurred error
     * @property errorScreenSkipped boolean value, that indicates, if error screen was skipped
     */
    public data class Error public constructor(
        val error: PlusTransactionError,
        val errorScreenSkipped: Boolean,
    ) : PlusTransactionPaymentResult {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The nested error is written inline without a class header, so ErrorCreator reads it
            // with PlusTransactionError.CREATOR before reading the flag.
            error.writeToParcel(parcel, flags)
            parcel.writeInt(if (errorScreenSkipped) 1 else 0)
        }

        internal class ErrorCreator : Parcelable.Creator<Error> {

            override fun createFromParcel(parcel: Parcel): Error {
                // The order must mirror writeToParcel: error fields first, then the skipped flag,
                // where non-zero means true.
                return Error(
                    error = PlusTransactionError.CREATOR.createFromParcel(parcel),
                    errorScreenSkipped = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }

        public companion object {

            @JvmField
            public val CREATOR: Parcelable.Creator<Error> = ErrorCreator()
        }
    }
}
