/*
 * Defines three subscription purchase operation records that can be passed through both
 * kotlinx.serialization and Android Parcels. All three carry a payment button type, a purchase
 * option and a client place string, and the error record adds an optional status. Each class
 * writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in that same
 * order, so the two sides must always be changed together.
 */
package com.yandex.plus.home.payment

import analytics.PaymentButtonType
import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Being sealed, every implementation sits in this interface, so a `when` over an operation can be
 * exhaustive without an else branch.
 */
sealed interface InAppPaymentOperation : PlusPayOperation {

    @Serializable
    data class PurchaseSubscription(
        val buttonType: PaymentButtonType,
        @Contextual
        val purchaseOption: PlusPaySdkAdapter.ProductOffer.PurchaseOption,
        val clientPlace: String,
    ) : InAppPaymentOperation {

        override fun describeContents(): Int = 0

        /**
         * The button type is stored by its enum constant name, so renaming a constant stops
         * parcels that were already written from being restored.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(buttonType.name)
            out.writeParcelable(purchaseOption, flags)
            out.writeString(clientPlace)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseSubscription> = object : Parcelable.Creator<PurchaseSubscription> {
                // The reads mirror writeToParcel: name, parcelable, string. The `!!` calls throw
                // if a value comes back null, and valueOf throws on an unknown name.
                override fun createFromParcel(parcel: Parcel): PurchaseSubscription = PurchaseSubscription(
                    buttonType = PaymentButtonType.valueOf(parcel.readString()!!),
                    purchaseOption = parcel.readParcelable(PurchaseSubscription::class.java.classLoader)!!,
                    clientPlace = parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<PurchaseSubscription?> = arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class PurchaseSubscriptionCancelled(
        val buttonType: PaymentButtonType,
        @Contextual
        val purchaseOption: PlusPaySdkAdapter.ProductOffer.PurchaseOption,
        val clientPlace: String,
    ) : InAppPaymentOperation {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(buttonType.name)
            out.writeParcelable(purchaseOption, flags)
            out.writeString(clientPlace)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseSubscriptionCancelled> = object : Parcelable.Creator<PurchaseSubscriptionCancelled> {
                override fun createFromParcel(parcel: Parcel): PurchaseSubscriptionCancelled = PurchaseSubscriptionCancelled(
                    buttonType = PaymentButtonType.valueOf(parcel.readString()!!),
                    purchaseOption = parcel.readParcelable(PurchaseSubscriptionCancelled::class.java.classLoader)!!,
                    clientPlace = parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<PurchaseSubscriptionCancelled?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as the other two records, plus a nullable status written last.
     */
    @Serializable
    data class PurchaseSubscriptionError(
        val buttonType: PaymentButtonType,
        @Contextual
        val purchaseOption: PlusPaySdkAdapter.ProductOffer.PurchaseOption,
        val clientPlace: String,
        val status: String?,
    ) : InAppPaymentOperation {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(buttonType.name)
            out.writeParcelable(purchaseOption, flags)
            out.writeString(clientPlace)
            out.writeString(status)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseSubscriptionError> = object : Parcelable.Creator<PurchaseSubscriptionError> {
                override fun createFromParcel(parcel: Parcel): PurchaseSubscriptionError = PurchaseSubscriptionError(
                    buttonType = PaymentButtonType.valueOf(parcel.readString()!!),
                    purchaseOption = parcel.readParcelable(PurchaseSubscriptionError::class.java.classLoader)!!,
                    clientPlace = parcel.readString()!!,
                    status = parcel.readString(),
                )

                override fun newArray(size: Int): Array<PurchaseSubscriptionError?> = arrayOfNulls(size)
            }
        }
    }
}
