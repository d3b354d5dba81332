/*
 * Holds the outcome records for a native payment flow: a subscription purchase that succeeded,
 * failed or was cancelled, and a card selection that succeeded, failed or was cancelled. Each
 * record carries the button type, purchase option and client place it came from. Every variant is
 * both a kotlinx @Serializable class and an Android Parcelable, so one value can be sent through a
 * Parcel or encoded by a serialization format. In each variant, writeToParcel and its
 * CREATOR.createFromParcel are a pair that must handle fields in exactly the same order, because a
 * Parcel stores no field names. equals, hashCode and toString are written by hand over the private
 * constructor fields, which gives value semantics like a data class.
 */
package com.yandex.plus.home.feature.webviews.internal.purchase.payment

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.home.feature.webviews.internalapi.analytics.payment.PlusPaymentStat
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import kotlinx.serialization.Contextual
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed, the nested classes below are its only direct implementations,
 * so a when over this type can be exhaustive without an else branch.
 */
internal sealed interface NativePaymentOperation : PlusPayOperation, Parcelable {
    /**
     * These fields are private constructor parameters, not data-class properties. A new field
     * therefore has to be added by hand to toString, equals, hashCode, writeToParcel and
     * createFromParcel.
     */
    @Serializable
    class PurchaseSubscription(
        private val buttonType: PlusPaymentStat.ButtonType,
        @Polymorphic private val purchaseOption: PlusPaySdkAdapter.ProductOffer.PurchaseOption,
        private val clientPlace: String,
        private val hasSelectedCard: Boolean,
    ) : NativePaymentOperation {

        override fun toString(): String {
            return "PurchaseSubscription(" +
                    "buttonType=$buttonType, " +
                    "purchaseOption=$purchaseOption, " +
                    "clientPlace=$clientPlace, " +
                    "hasSelectedCard=$hasSelectedCard" +
                    ")"
        }

        /**
         * Returns 0 because none of the written values are file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes four values in a fixed order: the enum name, the purchase option, the client
         * place and then the flag as 1 or 0. createFromParcel reads them back in the same order.
         * If only one side is reordered, every later read picks up the wrong value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(buttonType.name)
            // writeParcelable writes the concrete class name before the object, so the reader can
            // find the matching Creator for whichever PurchaseOption subtype this is.
            writeParcelable(purchaseOption, flags)
            writeString(clientPlace)
            writeInt(if (hasSelectedCard) 1 else 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseSubscription) return false

            if (buttonType != other.buttonType) return false
            if (purchaseOption != other.purchaseOption) return false
            if (clientPlace != other.clientPlace) return false
            if (hasSelectedCard != other.hasSelectedCard) return false

            return true
        }

        /**
         * Uses the usual fold with 31 as the multiplier. If two instances differ only in
         * hasSelectedCard, the last term is 1231 for true and 1237 for false on the JVM, so their
         * hashes differ by exactly 6.
         */
        override fun hashCode(): Int {
            var result = buttonType.hashCode()
            result = 31 * result + purchaseOption.hashCode()
            result = 31 * result + clientPlace.hashCode()
            result = 31 * result + hasSelectedCard.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseSubscription> = object : Parcelable.Creator<PurchaseSubscription> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    // valueOf throws IllegalArgumentException when the stored name matches no
                    // current ButtonType constant, and each !! throws if a null was read. Passing
                    // this class's class loader lets readParcelable resolve the concrete
                    // PurchaseOption type.
                    PurchaseSubscription(
                        buttonType = PlusPaymentStat.ButtonType.valueOf(readString()!!),
                        purchaseOption =
                            readParcelable<PlusPaySdkAdapter.ProductOffer.PurchaseOption>(
                                PurchaseSubscription::class.java.classLoader
                            )!!,
                        clientPlace = readString()!!,
                        hasSelectedCard = readInt() != 0,
                    )
                }

                // Meets the Parcelable.Creator contract by returning an array of nulls for the
                // framework to fill.
                override fun newArray(size: Int): Array<PurchaseSubscription?> = arrayOfNulls(size)
            }
        }
    }

    @Serializable
    class PurchaseSubscriptionError(
        private val buttonType: PlusPaymentStat.ButtonType,
        @Polymorphic private val purchaseOption: PlusPaySdkAdapter.ProductOffer.PurchaseOption,
        private val clientPlace: String,
        private val hasSelectedCard: Boolean,
        @Contextual val error: Throwable,
    ) : NativePaymentOperation {

        override fun toString(): String {
            return "PurchaseSubscriptionError(" +
                    "buttonType=$buttonType, " +
                    "purchaseOption=$purchaseOption, " +
                    "clientPlace=$clientPlace, " +
                    "hasSelectedCard=$hasSelectedCard, " +
                    "error=$error" +
                    ")"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(buttonType.name)
            writeParcelable(purchaseOption, flags)
            writeString(clientPlace)
            writeInt(if (hasSelectedCard) 1 else 0)
            // Writes the failure after the shared fields using Java serialization. Every object
            // reachable from the Throwable, such as its cause, must itself be Serializable, or
            // this write fails.
            writeSerializable(error)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseSubscriptionError) return false

            if (buttonType != other.buttonType) return false
            if (purchaseOption != other.purchaseOption) return false
            if (clientPlace != other.clientPlace) return false
            if (hasSelectedCard != other.hasSelectedCard) return false
            // Unless the exception's class overrides equals, this check compares identity. Two
            // instances are then equal only when they hold the same exception object, so a copy
            // read back from a Parcel does not equal its source.
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            var result = buttonType.hashCode()
            result = 31 * result + purchaseOption.hashCode()
            result = 31 * result + clientPlace.hashCode()
            result = 31 * result + hasSelectedCard.hashCode()
            result = 31 * result + error.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseSubscriptionError> = object : Parcelable.Creator<PurchaseSubscriptionError> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    // readSerializable builds a new object. The cast throws if the stream held
                    // something other than a Throwable, and also if it held null, because the
                    // target type is non-null.
                    PurchaseSubscriptionError(
                        buttonType = PlusPaymentStat.ButtonType.valueOf(readString()!!),
                        purchaseOption =
                            readParcelable<PlusPaySdkAdapter.ProductOffer.PurchaseOption>(
                                PurchaseSubscriptionError::class.java.classLoader
                            )!!,
                        clientPlace = readString()!!,
                        hasSelectedCard = readInt() != 0,
                        error = readSerializable() as Throwable,
                    )
                }

                override fun newArray(size: Int): Array<PurchaseSubscriptionError?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Its fields and Parcel layout match PurchaseSubscription exactly. The is check in equals
     * stops an instance of one class from equalling an instance of the other, even when all field
     * values match.
     */
    @Serializable
    class PurchaseSubscriptionCancelled(
        private val buttonType: PlusPaymentStat.ButtonType,
        @Polymorphic private val purchaseOption: PlusPaySdkAdapter.ProductOffer.PurchaseOption,
        private val clientPlace: String,
        private val hasSelectedCard: Boolean,
    ) : NativePaymentOperation {

        override fun toString(): String {
            return "PurchaseSubscriptionCancelled(" +
                    "buttonType=$buttonType, " +
                    "purchaseOption=$purchaseOption, " +
                    "clientPlace=$clientPlace, " +
                    "hasSelectedCard=$hasSelectedCard" +
                    ")"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(buttonType.name)
            writeParcelable(purchaseOption, flags)
            writeString(clientPlace)
            writeInt(if (hasSelectedCard) 1 else 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseSubscriptionCancelled) return false

            if (buttonType != other.buttonType) return false
            if (purchaseOption != other.purchaseOption) return false
            if (clientPlace != other.clientPlace) return false
            if (hasSelectedCard != other.hasSelectedCard) return false

            return true
        }

        override fun hashCode(): Int {
            var result = buttonType.hashCode()
            result = 31 * result + purchaseOption.hashCode()
            result = 31 * result + clientPlace.hashCode()
            result = 31 * result + hasSelectedCard.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseSubscriptionCancelled> = object : Parcelable.Creator<PurchaseSubscriptionCancelled> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    PurchaseSubscriptionCancelled(
                        buttonType = PlusPaymentStat.ButtonType.valueOf(readString()!!),
                        purchaseOption =
                            readParcelable<PlusPaySdkAdapter.ProductOffer.PurchaseOption>(
                                PurchaseSubscriptionCancelled::class.java.classLoader
                            )!!,
                        clientPlace = readString()!!,
                        hasSelectedCard = readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<PurchaseSubscriptionCancelled?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * This variant has no hasSelectedCard flag, so its Parcel layout is three values: the enum
     * name, the purchase option and the client place.
     */
    @Serializable
    class SelectCard(
        private val buttonType: PlusPaymentStat.ButtonType,
        @Polymorphic private val purchaseOption: PlusPaySdkAdapter.ProductOffer.PurchaseOption,
        private val clientPlace: String,
    ) : NativePaymentOperation {

        override fun toString(): String {
            return "SelectCard(" +
                    "buttonType=$buttonType, " +
                    "purchaseOption=$purchaseOption, " +
                    "clientPlace=$clientPlace" +
                    ")"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(buttonType.name)
            writeParcelable(purchaseOption, flags)
            writeString(clientPlace)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectCard) return false

            if (buttonType != other.buttonType) return false
            if (purchaseOption != other.purchaseOption) return false
            if (clientPlace != other.clientPlace) return false

            return true
        }

        override fun hashCode(): Int {
            var result = buttonType.hashCode()
            result = 31 * result + purchaseOption.hashCode()
            result = 31 * result + clientPlace.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectCard> = object : Parcelable.Creator<SelectCard> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    SelectCard(
                        buttonType = PlusPaymentStat.ButtonType.valueOf(readString()!!),
                        purchaseOption =
                            readParcelable<PlusPaySdkAdapter.ProductOffer.PurchaseOption>(
                                SelectCard::class.java.classLoader
                            )!!,
                        clientPlace = readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<SelectCard?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike PurchaseSubscriptionError, the failure here is stored as plain ErrorInfo fields
     * rather than a Throwable. It therefore needs no Java serialization and compares field by
     * field.
     */
    @Serializable
    class SelectCardError(
        private val buttonType: PlusPaymentStat.ButtonType,
        @Polymorphic private val purchaseOption: PlusPaySdkAdapter.ProductOffer.PurchaseOption,
        private val clientPlace: String,
        private val errorInfo: ErrorInfo,
    ) : NativePaymentOperation {

        override fun toString(): String {
            return "SelectCardError(" +
                    "buttonType=$buttonType, " +
                    "purchaseOption=$purchaseOption, " +
                    "clientPlace=$clientPlace, " +
                    "errorInfo=$errorInfo" +
                    ")"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(buttonType.name)
            writeParcelable(purchaseOption, flags)
            writeString(clientPlace)
            // ErrorInfo is written inline with no class name or null marker ahead of it. That is
            // why createFromParcel reads it by calling ErrorInfo.CREATOR directly instead of
            // readParcelable, and the two sides must stay paired this way.
            errorInfo.writeToParcel(parcel, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectCardError) return false

            if (buttonType != other.buttonType) return false
            if (purchaseOption != other.purchaseOption) return false
            if (clientPlace != other.clientPlace) return false
            if (errorInfo != other.errorInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = buttonType.hashCode()
            result = 31 * result + purchaseOption.hashCode()
            result = 31 * result + clientPlace.hashCode()
            result = 31 * result + errorInfo.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectCardError> = object : Parcelable.Creator<SelectCardError> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    SelectCardError(
                        buttonType = PlusPaymentStat.ButtonType.valueOf(readString()!!),
                        purchaseOption =
                            readParcelable<PlusPaySdkAdapter.ProductOffer.PurchaseOption>(
                                SelectCardError::class.java.classLoader
                            )!!,
                        clientPlace = readString()!!,
                        errorInfo = ErrorInfo.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<SelectCardError?> = arrayOfNulls(size)
            }
        }

        /**
         * A Parcelable value that holds the card-selection failure details. message, kind and
         * trigger are required, while code and status may be null.
         */
        @Serializable
        class ErrorInfo(
            val message: String,
            val code: Int?,
            val status: String?,
            val kind: String,
            val trigger: String
        ) : Parcelable {

            override fun toString(): String {
                return "ErrorInfo(" +
                        "message=$message, " +
                        "code=$code, " +
                        "status=$status, " +
                        "kind=$kind, " +
                        "trigger=$trigger" +
                        ")"
            }

            override fun describeContents(): Int = 0

            /**
             * The layout is message, then the code flag, the code value only when present, status
             * (writeString accepts null), kind and trigger. A null code takes one int and a
             * present code takes two, so the position of every later field depends on the flag.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(message)
                // Nullable code: presence flag, then the value if present
                if (code == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(code)
                }
                writeString(status)
                writeString(kind)
                writeString(trigger)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ErrorInfo) return false

                if (message != other.message) return false
                if (code != other.code) return false
                if (status != other.status) return false
                if (kind != other.kind) return false
                if (trigger != other.trigger) return false

                return true
            }

            override fun hashCode(): Int {
                var result = message.hashCode()
                // A null code adds 0, the same as a code of 0, so those two cases hash alike, but
                // equals still tells them apart.
                result = 31 * result + (code ?: 0)
                result = 31 * result + (status?.hashCode() ?: 0)
                result = 31 * result + kind.hashCode()
                result = 31 * result + trigger.hashCode()
                return result
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ErrorInfo> = object : Parcelable.Creator<ErrorInfo> {
                    override fun createFromParcel(parcel: Parcel) = with(parcel) {
                        // For example, code 404 was written as 1 then 404, so the first readInt
                        // returns 1 and the second returns 404. A null code was written as a
                        // single 0, so the second readInt is skipped and status is read next. Only
                        // status is read without !!, which matches its nullable field.
                        ErrorInfo(
                            message = readString()!!,
                            code = if (readInt() == 0) null else readInt(),
                            status = readString(),
                            kind = readString()!!,
                            trigger = readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<ErrorInfo?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * It has the same three-field layout as SelectCard and differs from it only by class, which
     * the is check in equals enforces.
     */
    @Serializable
    class SelectCardCancelled(
        private val buttonType: PlusPaymentStat.ButtonType,
        @Polymorphic private val purchaseOption: PlusPaySdkAdapter.ProductOffer.PurchaseOption,
        private val clientPlace: String,
    ) : NativePaymentOperation {

        override fun toString(): String {
            return "SelectCardCancelled(" +
                    "buttonType=$buttonType, " +
                    "purchaseOption=$purchaseOption, " +
                    "clientPlace=$clientPlace" +
                    ")"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(buttonType.name)
            writeParcelable(purchaseOption, flags)
            writeString(clientPlace)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectCardCancelled) return false

            if (buttonType != other.buttonType) return false
            if (purchaseOption != other.purchaseOption) return false
            if (clientPlace != other.clientPlace) return false

            return true
        }

        override fun hashCode(): Int {
            var result = buttonType.hashCode()
            result = 31 * result + purchaseOption.hashCode()
            result = 31 * result + clientPlace.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectCardCancelled> = object : Parcelable.Creator<SelectCardCancelled> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    SelectCardCancelled(
                        buttonType = PlusPaymentStat.ButtonType.valueOf(readString()!!),
                        purchaseOption =
                            readParcelable<PlusPaySdkAdapter.ProductOffer.PurchaseOption>(
                                SelectCardCancelled::class.java.classLoader
                            )!!,
                        clientPlace = readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<SelectCardCancelled?> = arrayOfNulls(size)
            }
        }
    }
}
