/*
 * Defines four immutable operation records for a Google Play payment flow, all implementing
 * PlusPayOperation and all both kotlinx-serializable and Android Parcelable. Each record's
 * writeToParcel writes its fields in a fixed order, and the matching CREATOR reads them back in
 * exactly that order, so the two must be edited together or later fields will be misread. The two
 * error records also carry a Throwable, which goes through Java serialization in a parcel and
 * needs a contextual serializer for kotlinx serialization.
 */
package com.yandex.plus.pay.internal.feature.inapp.google

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.pay.api.model.SyncType
import com.yandex.plus.pay.internal.model.PlusPaySubmitResult
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Being sealed, a when over this type can be exhaustive across the four records declared below
 * without an else branch.
 */
sealed interface GooglePlayPaymentOperation : PlusPayOperation {

    /**
     * Receipt record whose status and invoiceId are both non-null, so its parcel layout needs no
     * presence flags.
     */
    @Serializable
    data class SubmitGoogleReceipt(
        val isSubscription: Boolean,
        val acknowledge: Boolean,
        val purchaseToken: String,
        val products: List<String>,
        val origin: String,
        val status: PlusPaySubmitResult.Status,
        val invoiceId: String
    ) : GooglePlayPaymentOperation, Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans are written as ints, 1 or 0; the reader treats any non-zero int as true.
            parcel.writeInt(if (isSubscription) 1 else 0)
            parcel.writeInt(if (acknowledge) 1 else 0)
            parcel.writeString(purchaseToken)
            // writeStringList writes the element count followed by each string, and
            // createStringArrayList in CREATOR reads the same layout back.
            parcel.writeStringList(products)
            parcel.writeString(origin)
            // The enum is stored by constant name, so reading depends on Status.valueOf finding
            // that exact name; a mismatch makes valueOf throw IllegalArgumentException.
            parcel.writeString(status.name)
            parcel.writeString(invoiceId)
        }

        /**
         * Zero because nothing written here is a file descriptor.
         */
        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SubmitGoogleReceipt> {

                override fun createFromParcel(parcel: Parcel): SubmitGoogleReceipt {
                    // Reads follow writeToParcel's order exactly; requireNotNull turns an
                    // unexpected null string or list into an IllegalArgumentException instead of a
                    // null field.
                    return SubmitGoogleReceipt(
                        isSubscription = parcel.readInt() != 0,
                        acknowledge = parcel.readInt() != 0,
                        purchaseToken = requireNotNull(parcel.readString()),
                        products = requireNotNull(parcel.createStringArrayList()),
                        origin = requireNotNull(parcel.readString()),
                        status = PlusPaySubmitResult.Status.valueOf(requireNotNull(parcel.readString())),
                        invoiceId = requireNotNull(parcel.readString()),
                    )
                }

                override fun newArray(size: Int): Array<SubmitGoogleReceipt?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Serializable
    data class SubmitGoogleReceiptError(
        val isSubscription: Boolean,
        val acknowledge: Boolean,
        val purchaseToken: String,
        val products: List<String>,
        val origin: String,
        val status: PlusPaySubmitResult.Status?,
        val invoiceId: String?,
        @Contextual val error: Throwable
    ) : GooglePlayPaymentOperation, Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSubscription) 1 else 0)
            parcel.writeInt(if (acknowledge) 1 else 0)
            parcel.writeString(purchaseToken)
            parcel.writeStringList(products)
            parcel.writeString(origin)
            // A nullable enum needs a presence flag. For a null status only the int 0 is written,
            // so the next value read is invoiceId; for a non-null status, 1 is written and then
            // the name.
            if (status != null) {
                parcel.writeInt(1)
                parcel.writeString(status.name)
            } else {
                parcel.writeInt(0)
            }
            // No flag is needed here because writeString accepts null and readString returns null
            // for it.
            parcel.writeString(invoiceId)
            // Throwable implements java.io.Serializable, so the error goes through Java
            // serialization and is cast back to Throwable on read; it must stay the last value,
            // since the reader takes it after invoiceId.
            parcel.writeSerializable(error)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SubmitGoogleReceiptError> {

                override fun createFromParcel(parcel: Parcel): SubmitGoogleReceiptError {
                    return SubmitGoogleReceiptError(
                        isSubscription = parcel.readInt() != 0,
                        acknowledge = parcel.readInt() != 0,
                        purchaseToken = requireNotNull(parcel.readString()),
                        products = requireNotNull(parcel.createStringArrayList()),
                        origin = requireNotNull(parcel.readString()),
                        // A leading flag tells whether a status follows
                        status = if (parcel.readInt() != 0) {
                            // This branch runs only when the flag was non-zero, so a string is
                            // expected and a missing one fails requireNotNull.
                            PlusPaySubmitResult.Status.valueOf(requireNotNull(parcel.readString()))
                        } else {
                            null
                        },
                        invoiceId = parcel.readString(),
                        error = parcel.readSerializable() as Throwable
                    )
                }

                override fun newArray(size: Int): Array<SubmitGoogleReceiptError?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Extends the receipt fields with the set of sync types, which are stored in the parcel as a
     * count followed by names.
     */
    @Serializable
    data class WaitForSubscription(
        val isSubscription: Boolean,
        val acknowledge: Boolean,
        val purchaseToken: String,
        val products: List<String>,
        val origin: String,
        val status: PlusPaySubmitResult.Status,
        val invoiceId: String,
        val syncTypes: Set<SyncType>
    ) : GooglePlayPaymentOperation, Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSubscription) 1 else 0)
            parcel.writeInt(if (acknowledge) 1 else 0)
            parcel.writeString(purchaseToken)
            parcel.writeStringList(products)
            parcel.writeString(origin)
            parcel.writeString(status.name)
            parcel.writeString(invoiceId)
            // The size is written first so the reader knows how many names follow. For example, a
            // set of two types writes 2 and then two name strings, and the reader loops exactly
            // twice.
            parcel.writeInt(syncTypes.size)
            syncTypes.forEach { type ->
                parcel.writeString(type.name)
            }
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<WaitForSubscription> {

                override fun createFromParcel(parcel: Parcel): WaitForSubscription {
                    return WaitForSubscription(
                        isSubscription = parcel.readInt() != 0,
                        acknowledge = parcel.readInt() != 0,
                        purchaseToken = requireNotNull(parcel.readString()),
                        products = requireNotNull(parcel.createStringArrayList()),
                        origin = requireNotNull(parcel.readString()),
                        status = PlusPaySubmitResult.Status.valueOf(requireNotNull(parcel.readString())),
                        invoiceId = requireNotNull(parcel.readString()),
                        syncTypes = buildSet {
                            // repeat uses the stored count as its loop bound. The names came from
                            // a Set, so no duplicates are expected. The !! throws
                            // NullPointerException on a missing name, unlike the requireNotNull
                            // calls, which throw IllegalArgumentException.
                            repeat(parcel.readInt()) {
                                add(SyncType.valueOf(parcel.readString()!!))
                            }
                        },
                    )
                }

                override fun newArray(size: Int): Array<WaitForSubscription?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Serializable
    data class WaitForSubscriptionError(
        val isSubscription: Boolean,
        val acknowledge: Boolean,
        val purchaseToken: String,
        val products: List<String>,
        val origin: String,
        val status: PlusPaySubmitResult.Status,
        val invoiceId: String,
        val syncTypes: Set<SyncType>,
        @Contextual val error: Throwable
    ) : GooglePlayPaymentOperation, Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isSubscription) 1 else 0)
            parcel.writeInt(if (acknowledge) 1 else 0)
            parcel.writeString(purchaseToken)
            parcel.writeStringList(products)
            parcel.writeString(origin)
            // Status is written as a plain name with no flag because this record's status is
            // non-nullable.
            parcel.writeString(status.name)
            parcel.writeString(invoiceId)
            parcel.writeInt(syncTypes.size)
            syncTypes.forEach { type ->
                parcel.writeString(type.name)
            }
            // The error is written after the sync-type names, so CREATOR reads it only once the
            // counted loop has consumed every name.
            parcel.writeSerializable(error)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<WaitForSubscriptionError> {

                override fun createFromParcel(parcel: Parcel): WaitForSubscriptionError {
                    return WaitForSubscriptionError(
                        isSubscription = parcel.readInt() != 0,
                        acknowledge = parcel.readInt() != 0,
                        purchaseToken = requireNotNull(parcel.readString()),
                        products = requireNotNull(parcel.createStringArrayList()),
                        origin = requireNotNull(parcel.readString()),
                        status = PlusPaySubmitResult.Status.valueOf(requireNotNull(parcel.readString())),
                        invoiceId = requireNotNull(parcel.readString()),
                        syncTypes = buildSet {
                            repeat(parcel.readInt()) {
                                // Each name must match a SyncType constant, or valueOf throws
                                // IllegalArgumentException and the whole record fails to load.
                                add(SyncType.valueOf(parcel.readString()!!))
                            }
                        },
                        error = parcel.readSerializable() as Throwable
                    )
                }

                override fun newArray(size: Int): Array<WaitForSubscriptionError?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
