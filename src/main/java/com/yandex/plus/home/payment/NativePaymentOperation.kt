/*
 * Models the steps of a card-selection and subscription-purchase flow as a closed set of operation
 * values that Android components can pass to each other. Every variant carries the button type,
 * the chosen purchase option and a client place string. Error variants add error details, and the
 * purchase variants add a selected-card flag. Each variant writes itself to a Parcel field by
 * field and rebuilds itself through its CREATOR, which reads the same fields in the same order, so
 * both methods of a class must change together. The classes are also annotated for kotlinx
 * serialization, which is an encoding separate from the Parcel layout.
 */
package com.yandex.plus.home.payment

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.home.analytics.payment.PlusPaymentStat.ButtonType
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter.ProductOffer.PurchaseOption
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over these operations can cover every variant without an else branch, and each
 * variant is also a PlusPayOperation.
 */
sealed interface NativePaymentOperation : PlusPayOperation {

    @Serializable
    data class SelectCard(
        val buttonType: ButtonType,
        val purchaseOption: PurchaseOption,
        val clientPlace: String
    ) : NativePaymentOperation, Parcelable {
        /**
         * The enum is written by name, not ordinal, so reordering ButtonType constants does not
         * change what is written but renaming one does. The layout is string, parcelable, string,
         * and createFromParcel must read it in that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(buttonType.name)
            // The flags are passed on so the nested PurchaseOption sees the same write context as
            // its container.
            dest.writeParcelable(purchaseOption, flags)
            dest.writeString(clientPlace)
        }

        /**
         * Returning 0 reports that the contents hold no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectCard> = object : Parcelable.Creator<SelectCard> {
                override fun createFromParcel(parcel: Parcel): SelectCard {
                    // Reads in exactly the write order. Each !! throws NullPointerException if a
                    // value comes back null, and valueOf throws IllegalArgumentException for a
                    // name with no matching ButtonType constant. The class's own loader is passed
                    // so the PurchaseOption class can be resolved.
                    return SelectCard(
                        buttonType = ButtonType.valueOf(parcel.readString()!!),
                        purchaseOption = parcel.readParcelable(SelectCard::class.java.classLoader)!!,
                        clientPlace = parcel.readString()!!
                    )
                }

                // Used when arrays of this type are unparcelled; the slots start null and are
                // filled afterwards.
                override fun newArray(size: Int): Array<SelectCard?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields and the same Parcel layout as SelectCard, so only the concrete type
     * distinguishes a cancellation from a selection.
     */
    @Serializable
    data class SelectCardCancelled(
        val buttonType: ButtonType,
        val purchaseOption: PurchaseOption,
        val clientPlace: String
    ) : NativePaymentOperation, Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(buttonType.name)
            dest.writeParcelable(purchaseOption, flags)
            dest.writeString(clientPlace)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectCardCancelled> = object : Parcelable.Creator<SelectCardCancelled> {
                override fun createFromParcel(parcel: Parcel): SelectCardCancelled {
                    return SelectCardCancelled(
                        buttonType = ButtonType.valueOf(parcel.readString()!!),
                        purchaseOption = parcel.readParcelable(SelectCardCancelled::class.java.classLoader)!!,
                        clientPlace = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<SelectCardCancelled?> = arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class SelectCardError(
        val buttonType: ButtonType,
        val purchaseOption: PurchaseOption,
        val clientPlace: String,
        val errorInfo: ErrorInfo
    ) : NativePaymentOperation, Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(buttonType.name)
            dest.writeParcelable(purchaseOption, flags)
            dest.writeString(clientPlace)
            // ErrorInfo is written inline through its own writeToParcel rather than
            // writeParcelable, so no class name precedes it, and the reader must call
            // ErrorInfo.CREATOR directly, as createFromParcel below does.
            errorInfo.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int = 0

        @Serializable
        data class ErrorInfo(
            val message: String,
            val code: Int?,
            val status: String?,
            val kind: String,
            val trigger: String
        ) : Parcelable {
            /**
             * The layout is message, a presence int, the code only when present, then status, kind
             * and trigger. For example, code 402 writes the ints 1 and 402, while a null code
             * writes just 0.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(message)
                // A presence flag precedes the code; a missing code is written as a single 0
                if (code == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(code)
                }
                // status is nullable and writeString accepts null, but kind and trigger are read
                // back with !! and must be non-null here.
                dest.writeString(status)
                dest.writeString(kind)
                dest.writeString(trigger)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ErrorInfo> = object : Parcelable.Creator<ErrorInfo> {
                    override fun createFromParcel(parcel: Parcel): ErrorInfo {
                        // The flag is read first, and when it is 0 the second readInt is skipped,
                        // so for a null code the next read is already the status string and the
                        // stream stays aligned with writeToParcel.
                        return ErrorInfo(
                            message = parcel.readString()!!,
                            code = if (parcel.readInt() == 0) null else parcel.readInt(),
                            status = parcel.readString(),
                            kind = parcel.readString()!!,
                            trigger = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<ErrorInfo?> = arrayOfNulls(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectCardError> = object : Parcelable.Creator<SelectCardError> {
                override fun createFromParcel(parcel: Parcel): SelectCardError {
                    // errorInfo comes last and has no header, because it was written inline after
                    // clientPlace.
                    return SelectCardError(
                        buttonType = ButtonType.valueOf(parcel.readString()!!),
                        purchaseOption = parcel.readParcelable(SelectCardError::class.java.classLoader)!!,
                        clientPlace = parcel.readString()!!,
                        errorInfo = ErrorInfo.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<SelectCardError?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds one trailing int for hasSelectedCard to the SelectCard layout.
     */
    @Serializable
    data class PurchaseSubscription(
        val buttonType: ButtonType,
        val purchaseOption: PurchaseOption,
        val clientPlace: String,
        val hasSelectedCard: Boolean
    ) : NativePaymentOperation, Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(buttonType.name)
            dest.writeParcelable(purchaseOption, flags)
            dest.writeString(clientPlace)
            // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
            dest.writeInt(if (hasSelectedCard) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseSubscription> = object : Parcelable.Creator<PurchaseSubscription> {
                // Reads the four fields in write order, and the final int becomes hasSelectedCard.
                override fun createFromParcel(parcel: Parcel): PurchaseSubscription {
                    return PurchaseSubscription(
                        buttonType = ButtonType.valueOf(parcel.readString()!!),
                        purchaseOption = parcel.readParcelable(PurchaseSubscription::class.java.classLoader)!!,
                        clientPlace = parcel.readString()!!,
                        hasSelectedCard = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<PurchaseSubscription?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields and the same Parcel layout as PurchaseSubscription; only the type marks the
     * cancellation.
     */
    @Serializable
    data class PurchaseSubscriptionCancelled(
        val buttonType: ButtonType,
        val purchaseOption: PurchaseOption,
        val clientPlace: String,
        val hasSelectedCard: Boolean
    ) : NativePaymentOperation, Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(buttonType.name)
            dest.writeParcelable(purchaseOption, flags)
            dest.writeString(clientPlace)
            dest.writeInt(if (hasSelectedCard) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseSubscriptionCancelled> =
                object : Parcelable.Creator<PurchaseSubscriptionCancelled> {
                    override fun createFromParcel(parcel: Parcel): PurchaseSubscriptionCancelled {
                        return PurchaseSubscriptionCancelled(
                            buttonType = ButtonType.valueOf(parcel.readString()!!),
                            purchaseOption = parcel.readParcelable(PurchaseSubscriptionCancelled::class.java.classLoader)!!,
                            clientPlace = parcel.readString()!!,
                            hasSelectedCard = parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<PurchaseSubscriptionCancelled?> = arrayOfNulls(size)
                }
        }
    }

    @Serializable
    data class PurchaseSubscriptionError(
        val buttonType: ButtonType,
        val purchaseOption: PurchaseOption,
        val clientPlace: String,
        val hasSelectedCard: Boolean,
        @Contextual val error: Throwable
    ) : NativePaymentOperation, Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(buttonType.name)
            dest.writeParcelable(purchaseOption, flags)
            dest.writeString(clientPlace)
            dest.writeInt(if (hasSelectedCard) 1 else 0)
            // writeSerializable Java-serializes the whole throwable, including its cause, so
            // everything it references must be serializable, otherwise Parcel throws a
            // RuntimeException.
            dest.writeSerializable(error)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseSubscriptionError> =
                object : Parcelable.Creator<PurchaseSubscriptionError> {
                    override fun createFromParcel(parcel: Parcel): PurchaseSubscriptionError {
                        // The non-null cast to Throwable throws if readSerializable returns null
                        // or an object of another type.
                        return PurchaseSubscriptionError(
                            buttonType = ButtonType.valueOf(parcel.readString()!!),
                            purchaseOption = parcel.readParcelable(PurchaseSubscriptionError::class.java.classLoader)!!,
                            clientPlace = parcel.readString()!!,
                            hasSelectedCard = parcel.readInt() != 0,
                            error = parcel.readSerializable() as Throwable
                        )
                    }

                    // Used when arrays of this type are unparcelled, with every slot starting
                    // null.
                    override fun newArray(size: Int): Array<PurchaseSubscriptionError?> = arrayOfNulls(size)
                }
        }
    }
}
