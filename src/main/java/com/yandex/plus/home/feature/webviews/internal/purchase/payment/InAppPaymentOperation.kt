/*
 * Models three outcomes of an in-app subscription purchase (started, cancelled and failed) as
 * value objects holding the tapped button type, the chosen purchase option and the client place;
 * the failure also holds a nullable status. Each class can go through kotlinx serialization or
 * through an Android Parcel. The parcel path writes fields in a fixed order, and its CREATOR reads
 * them back in that same order. Equality, hashing and the string form are written by hand over all
 * fields, so two instances of one class with equal data compare equal.
 */
package com.yandex.plus.home.feature.webviews.internal.purchase.payment

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.home.feature.webviews.internalapi.analytics.payment.PlusPaymentStat
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Being sealed, a `when` over an operation can be exhaustive over exactly these three classes.
 */
internal sealed interface InAppPaymentOperation : PlusPayOperation {

    @Serializable
    class PurchaseSubscription(
        private val buttonType: PlusPaymentStat.ButtonType,
        @Contextual private val purchaseOption: PlusPaySdkAdapter.ProductOffer.PurchaseOption,
        private val clientPlace: String
    ) : InAppPaymentOperation {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseSubscription) return false

            if (buttonType != other.buttonType) return false
            if (purchaseOption != other.purchaseOption) return false
            if (clientPlace != other.clientPlace) return false

            return true
        }

        /**
         * Chains field hashes with the multiplier 31: with hashes b, p and c the result is (b*31 +
         * p)*31 + c, wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = buttonType.hashCode()
            result = 31 * result + purchaseOption.hashCode()
            result = 31 * result + clientPlace.hashCode()
            return result
        }

        override fun toString(): String =
            "PurchaseSubscription(buttonType=$buttonType, purchaseOption=$purchaseOption, clientPlace=$clientPlace)"

        /**
         * Field order is the button type's enum name, then the option, then the client place;
         * createFromParcel must read in exactly this order, or every field after a mismatch is
         * misread.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(buttonType.name)
            parcel.writeParcelable(purchaseOption, flags)
            parcel.writeString(clientPlace)
        }

        companion object CREATOR : Parcelable.Creator<PurchaseSubscription> {
            /**
             * A null string read here hits !! and throws NullPointerException, and valueOf throws
             * IllegalArgumentException if the stored name matches no ButtonType constant. The
             * class loader is passed so the option's own creator can be found.
             */
            override fun createFromParcel(parcel: Parcel) = PurchaseSubscription(
                buttonType = PlusPaymentStat.ButtonType.valueOf(parcel.readString()!!),
                purchaseOption = parcel.readParcelable(PurchaseSubscription::class.java.classLoader)!!,
                clientPlace = parcel.readString()!!
            )

            /**
             * Gives Parcelable.Creator an array of nulls with the requested size.
             */
            override fun newArray(size: Int) = arrayOfNulls<PurchaseSubscription>(size)
        }
    }

    /**
     * Same fields and parcel layout as PurchaseSubscription, yet equals never matches across the
     * two classes because of the is check on the exact type.
     */
    @Serializable
    class PurchaseSubscriptionCancelled(
        private val buttonType: PlusPaymentStat.ButtonType,
        @Contextual private val purchaseOption: PlusPaySdkAdapter.ProductOffer.PurchaseOption,
        private val clientPlace: String
    ) : InAppPaymentOperation {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseSubscriptionCancelled) return false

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

        override fun toString(): String =
            "PurchaseSubscriptionCancelled(buttonType=$buttonType, purchaseOption=$purchaseOption, clientPlace=$clientPlace)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(buttonType.name)
            parcel.writeParcelable(purchaseOption, flags)
            parcel.writeString(clientPlace)
        }

        companion object CREATOR : Parcelable.Creator<PurchaseSubscriptionCancelled> {
            override fun createFromParcel(parcel: Parcel) = PurchaseSubscriptionCancelled(
                buttonType = PlusPaymentStat.ButtonType.valueOf(parcel.readString()!!),
                purchaseOption = parcel.readParcelable(PurchaseSubscriptionCancelled::class.java.classLoader)!!,
                clientPlace = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PurchaseSubscriptionCancelled>(size)
        }
    }

    /**
     * Adds status, the only nullable field, and writes it last in the parcel.
     */
    @Serializable
    class PurchaseSubscriptionError(
        private val buttonType: PlusPaymentStat.ButtonType,
        @Contextual private val purchaseOption: PlusPaySdkAdapter.ProductOffer.PurchaseOption,
        private val clientPlace: String,
        private val status: String?,
    ) : InAppPaymentOperation {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseSubscriptionError) return false

            if (buttonType != other.buttonType) return false
            if (purchaseOption != other.purchaseOption) return false
            if (clientPlace != other.clientPlace) return false
            if (status != other.status) return false

            return true
        }

        override fun hashCode(): Int {
            var result = buttonType.hashCode()
            result = 31 * result + purchaseOption.hashCode()
            result = 31 * result + clientPlace.hashCode()
            // A null status contributes 0, so with a null status the hash is 31 times the
            // three-field value computed before this step.
            result = 31 * result + (status?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "PurchaseSubscriptionError(buttonType=$buttonType, purchaseOption=$purchaseOption, clientPlace=$clientPlace, status=$status)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(buttonType.name)
            parcel.writeParcelable(purchaseOption, flags)
            parcel.writeString(clientPlace)
            // writeString accepts null and readString returns it as null, so status survives a
            // round trip without !!, unlike clientPlace.
            parcel.writeString(status)
        }

        companion object CREATOR : Parcelable.Creator<PurchaseSubscriptionError> {
            /**
             * Reads the four fields in written order; status is read last and may stay null.
             */
            override fun createFromParcel(parcel: Parcel) = PurchaseSubscriptionError(
                buttonType = PlusPaymentStat.ButtonType.valueOf(parcel.readString()!!),
                purchaseOption = parcel.readParcelable(PurchaseSubscriptionError::class.java.classLoader)!!,
                clientPlace = parcel.readString()!!,
                status = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PurchaseSubscriptionError>(size)
        }
    }
}
