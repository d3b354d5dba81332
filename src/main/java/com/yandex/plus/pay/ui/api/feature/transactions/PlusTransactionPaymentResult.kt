/*
 * Models three payment outcomes, success, error and cancel, as a sealed Parcelable hierarchy.
 * Success and Error each carry a flag saying whether their result screen was skipped, and Error
 * nests a PlusTransactionError whose parcel bytes come first. Each subtype has its own CREATOR,
 * and the write methods record no type tag. A reader must therefore already know the subtype, or
 * the value must go through Parcel.writeParcelable, which records the class.
 */
package com.yandex.plus.pay.ui.api.feature.transactions

import android.os.Parcel
import android.os.Parcelable

public sealed interface PlusTransactionPaymentResult : Parcelable {

    public class Success(
        public val successScreenSkipped: Boolean,
        public val buttonId: String?,
    ) : PlusTransactionPaymentResult {
        override fun describeContents(): Int = 0
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Success -> false
            successScreenSkipped != other.successScreenSkipped -> false
            buttonId != other.buttonId -> false
            else -> true
        }

        /**
         * Booleans hash as 1 or 0: skipped with a null buttonId gives 31, and not skipped with a
         * null buttonId gives 0.
         */
        override fun hashCode(): Int =
            (if (successScreenSkipped) 1 else 0) * 31 + (buttonId?.hashCode() ?: 0)

        override fun toString(): String {
            return "Success(" +
                    "successScreenSkipped=$successScreenSkipped, " +
                    "buttonId=$buttonId)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The flag goes in as 1 or 0, and the creator reads any nonzero int as true; a null
            // buttonId is carried by writeString and readString.
            out.writeInt(if (successScreenSkipped) 1 else 0)
            out.writeString(buttonId)
        }

        class SuccessCreator : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(
                    successScreenSkipped = parcel.readInt() != 0,
                    buttonId = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<out Success?> {
                return arrayOfNulls(size)
            }
        }

        public companion object {
            @JvmField public val CREATOR: Parcelable.Creator<Success> = SuccessCreator()
        }
    }

    public class Error(
        public val error: PlusTransactionError,
        public val errorScreenSkipped: Boolean,
    ) : PlusTransactionPaymentResult {
        override fun describeContents(): Int = 0
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Error -> false
            error != other.error -> false
            errorScreenSkipped != other.errorScreenSkipped -> false
            else -> true
        }

        override fun hashCode(): Int = error.hashCode() * 31 + (if (errorScreenSkipped) 1 else 0)

        override fun toString(): String {
            return "Error(" +
                    "error=$error, " +
                    "errorScreenSkipped=$errorScreenSkipped)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Delegates to PlusTransactionError so its message, presence flag and optional code
            // come first, and the skipped flag follows; ErrorCreator reads them in that same
            // order.
            error.writeToParcel(out, flags)
            out.writeInt(if (errorScreenSkipped) 1 else 0)
        }

        class ErrorCreator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(
                    error = PlusTransactionError.CREATOR.createFromParcel(parcel),
                    errorScreenSkipped = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<out Error?> {
                return arrayOfNulls(size)
            }
        }

        public companion object {
            @JvmField public val CREATOR: Parcelable.Creator<Error> = ErrorCreator()
        }
    }

    /**
     * createFromParcel returns this same instance, so identity equality from Any still holds after
     * a parcel round trip.
     */
    public object Cancel : PlusTransactionPaymentResult {
        override fun describeContents(): Int = 0

        // The singleton carries no state; only a marker value is written.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class CancelCreator : Parcelable.Creator<Cancel> {
            override fun createFromParcel(parcel: Parcel): Cancel {
                // Consumes the marker that writeToParcel wrote so the parcel position stays in
                // step with any data that follows; the value itself is ignored.
                parcel.readInt()
                return Cancel
            }

            override fun newArray(size: Int): Array<out Cancel?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField public val CREATOR: Parcelable.Creator<Cancel> = CancelCreator()
    }
}
