/*
 * Defines the values of one pay-button flow that are passed around as operations and can also be
 * sent through Android parcels or kotlinx serialization. Each variant is an immutable data class
 * holding only the inputs of its step. It writes its fields to a Parcel in a fixed order, and its
 * private creator reads them back in that same order. Enum fields travel as their constant names.
 * Nested objects travel as parcelables, loaded with the enclosing class's class loader. Booleans
 * travel as an int.
 */
package com.yandex.plus.home.pay.composite

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.home.subscription.composite.CompositeSubscriptionInfo
import com.yandex.plus.home.webview.bridge.PurchaseType
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter.CompositeOffer
import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter.PaymentFlowErrorReason
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed, a `when` over it can cover every variant without an else
 * branch, so adding a variant forces every exhaustive `when` to handle it.
 */
public sealed interface CompositeNativePayButtonOperation : PlusPayOperation {

    @Serializable
    public data class ShowNativeButton(
        @Contextual public val subscriptionInfo: CompositeSubscriptionInfo,
        public val purchaseType: PurchaseType,
        @Contextual public val offer: CompositeOffer,
    ) : CompositeNativePayButtonOperation, Parcelable {

        /**
         * Zero tells Android that the parcel holds no special objects such as file descriptors;
         * every variant here returns the same value.
         */
        public override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the subscription info, then the purchase type's constant name, then the offer.
         * createFromParcel reads in exactly this order, so reordering either side shifts every
         * later read.
         */
        public override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeParcelable(subscriptionInfo, flag)
            out.writeString(purchaseType.name)
            out.writeParcelable(offer, flag)
        }

        public companion object {
            public @JvmField val CREATOR: Parcelable.Creator<ShowNativeButton> = ParcelCreator()
        }

        private class ParcelCreator : Parcelable.Creator<ShowNativeButton> {
            /**
             * A null parcelable or string read here throws at the `!!`. A purchase type name that
             * no longer matches a constant makes valueOf throw IllegalArgumentException, for
             * example after a constant is renamed between writer and reader.
             */
            override fun createFromParcel(parcel: Parcel): ShowNativeButton {
                return ShowNativeButton(
                    subscriptionInfo = parcel.readParcelable(ShowNativeButton::class.java.classLoader)!!,
                    purchaseType = PurchaseType.valueOf(parcel.readString()!!),
                    offer = parcel.readParcelable(ShowNativeButton::class.java.classLoader)!!,
                )
            }

            /**
             * Used by Parcel when reading typed arrays; the slots start as null and are filled one
             * by one by createFromParcel.
             */
            override fun newArray(size: Int): Array<ShowNativeButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries only the subscription info, so one parcelable write and one read are kept in step.
     */
    @Serializable
    public data class ShowHostButton(
        @Contextual public val subscriptionInfo: CompositeSubscriptionInfo,
    ) : CompositeNativePayButtonOperation, Parcelable {

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeParcelable(subscriptionInfo, flag)
        }

        public companion object {
            public @JvmField val CREATOR: Parcelable.Creator<ShowHostButton> = ParcelCreator()
        }

        private class ParcelCreator : Parcelable.Creator<ShowHostButton> {
            override fun createFromParcel(parcel: Parcel): ShowHostButton {
                return ShowHostButton(
                    subscriptionInfo = parcel.readParcelable(ShowHostButton::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<ShowHostButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The only variant whose subscription info may be null. Parcel.writeParcelable records a null
     * marker for a null value, and readParcelable then returns null, which is why the read below
     * has no `!!`.
     */
    @Serializable
    public data class NoSubscriptionConfigurationError(
        @Contextual public val subscriptionInfo: CompositeSubscriptionInfo?,
    ) : CompositeNativePayButtonOperation, Parcelable {

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flag: Int) {
            // Writing a null here is valid and produces the null marker that createFromParcel
            // turns back into null.
            out.writeParcelable(subscriptionInfo, flag)
        }

        public companion object {
            public @JvmField val CREATOR: Parcelable.Creator<NoSubscriptionConfigurationError> = ParcelCreator()
        }

        private class ParcelCreator : Parcelable.Creator<NoSubscriptionConfigurationError> {
            override fun createFromParcel(parcel: Parcel): NoSubscriptionConfigurationError {
                return NoSubscriptionConfigurationError(
                    subscriptionInfo = parcel.readParcelable(
                        NoSubscriptionConfigurationError::class.java.classLoader
                    ),
                )
            }

            override fun newArray(size: Int): Array<NoSubscriptionConfigurationError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as the host-button variant: a single non-null subscription info that must be
     * present when read.
     */
    @Serializable
    public data class UnknownButtonTypeError(
        @Contextual public val subscriptionInfo: CompositeSubscriptionInfo,
    ) : CompositeNativePayButtonOperation, Parcelable {

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeParcelable(subscriptionInfo, flag)
        }

        public companion object {
            public @JvmField val CREATOR: Parcelable.Creator<UnknownButtonTypeError> = ParcelCreator()
        }

        private class ParcelCreator : Parcelable.Creator<UnknownButtonTypeError> {
            override fun createFromParcel(parcel: Parcel): UnknownButtonTypeError {
                return UnknownButtonTypeError(
                    subscriptionInfo = parcel.readParcelable(UnknownButtonTypeError::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<UnknownButtonTypeError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the subscription info and purchase type but no offer. Its parcel layout is the
     * native-button layout without the trailing offer.
     */
    @Serializable
    public data class NoActualOfferError(
        @Contextual public val subscriptionInfo: CompositeSubscriptionInfo,
        public val purchaseType: PurchaseType,
    ) : CompositeNativePayButtonOperation, Parcelable {

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeParcelable(subscriptionInfo, flag)
            // The type travels by name, not ordinal, so reordering PurchaseType constants does not
            // corrupt it, but renaming one does.
            out.writeString(purchaseType.name)
        }

        public companion object {
            public @JvmField val CREATOR: Parcelable.Creator<NoActualOfferError> = ParcelCreator()
        }

        private class ParcelCreator : Parcelable.Creator<NoActualOfferError> {
            override fun createFromParcel(parcel: Parcel): NoActualOfferError {
                return NoActualOfferError(
                    subscriptionInfo = parcel.readParcelable(NoActualOfferError::class.java.classLoader)!!,
                    purchaseType = PurchaseType.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<NoActualOfferError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the variants above, this one carries no offer or subscription info, only a flag and a
     * numeric id.
     */
    @Serializable
    public data class AuthorizationSuccess(
        public val canStartAutoPayment: Boolean,
        public val puid: Long,
    ) : CompositeNativePayButtonOperation, Parcelable {

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flag: Int) {
            // The flag is stored as an int: true becomes 1 and false becomes 0. The reader treats
            // any nonzero int as true.
            out.writeInt(if (canStartAutoPayment) 1 else 0)
            // Must follow the flag: the reader takes the int first and the long second, so
            // swapping them would read the long's bytes as the flag.
            out.writeLong(puid)
        }

        public companion object {
            public @JvmField val CREATOR: Parcelable.Creator<AuthorizationSuccess> = ParcelCreator()
        }

        private class ParcelCreator : Parcelable.Creator<AuthorizationSuccess> {
            /**
             * Named arguments do not set the read order; the readInt and readLong calls run in the
             * order they are written in the argument list, matching writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): AuthorizationSuccess {
                return AuthorizationSuccess(
                    canStartAutoPayment = parcel.readInt() != 0,
                    puid = parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<AuthorizationSuccess?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same single-flag layout as the failure variant that follows; the two classes differ only in
     * type, so a reader must know which creator to use.
     */
    @Serializable
    public data class AuthorizationCancelled(
        public val canStartAutoPayment: Boolean,
    ) : CompositeNativePayButtonOperation, Parcelable {

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(if (canStartAutoPayment) 1 else 0)
        }

        public companion object {
            public @JvmField val CREATOR: Parcelable.Creator<AuthorizationCancelled> = ParcelCreator()
        }

        private class ParcelCreator : Parcelable.Creator<AuthorizationCancelled> {
            override fun createFromParcel(parcel: Parcel): AuthorizationCancelled {
                return AuthorizationCancelled(
                    canStartAutoPayment = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<AuthorizationCancelled?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel layout is identical to the cancelled variant, one int flag.
     */
    @Serializable
    public data class AuthorizationFailed(
        public val canStartAutoPayment: Boolean,
    ) : CompositeNativePayButtonOperation, Parcelable {

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeInt(if (canStartAutoPayment) 1 else 0)
        }

        public companion object {
            public @JvmField val CREATOR: Parcelable.Creator<AuthorizationFailed> = ParcelCreator()
        }

        private class ParcelCreator : Parcelable.Creator<AuthorizationFailed> {
            override fun createFromParcel(parcel: Parcel): AuthorizationFailed {
                return AuthorizationFailed(
                    canStartAutoPayment = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<AuthorizationFailed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Pairs an offer with the PaymentStartReason that triggered the step. The same two fields
     * recur in the success, cancelled and error variants.
     */
    @Serializable
    public data class StartPayment(
        @Contextual public val offer: CompositeOffer,
        public val reason: PaymentStartReason,
    ) : CompositeNativePayButtonOperation, Parcelable {

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeParcelable(offer, flag)
            // The reason is written by name after the offer. The creator restores it with
            // PaymentStartReason.valueOf, so a renamed constant fails to read.
            out.writeString(reason.name)
        }

        public companion object {
            public @JvmField val CREATOR: Parcelable.Creator<StartPayment> = ParcelCreator()
        }

        private class ParcelCreator : Parcelable.Creator<StartPayment> {
            override fun createFromParcel(parcel: Parcel): StartPayment {
                return StartPayment(
                    offer = parcel.readParcelable(StartPayment::class.java.classLoader)!!,
                    reason = PaymentStartReason.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<StartPayment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields and parcel layout as StartPayment. Only the type tells a success apart from a
     * start.
     */
    @Serializable
    public data class PaymentSuccess(
        @Contextual public val offer: CompositeOffer,
        public val reason: PaymentStartReason,
    ) : CompositeNativePayButtonOperation, Parcelable {

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeParcelable(offer, flag)
            out.writeString(reason.name)
        }

        public companion object {
            public @JvmField val CREATOR: Parcelable.Creator<PaymentSuccess> = ParcelCreator()
        }

        private class ParcelCreator : Parcelable.Creator<PaymentSuccess> {
            override fun createFromParcel(parcel: Parcel): PaymentSuccess {
                return PaymentSuccess(
                    offer = parcel.readParcelable(PaymentSuccess::class.java.classLoader)!!,
                    reason = PaymentStartReason.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<PaymentSuccess?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same fields and parcel layout as StartPayment and PaymentSuccess.
     */
    @Serializable
    public data class PaymentCancelled(
        @Contextual public val offer: CompositeOffer,
        public val reason: PaymentStartReason,
    ) : CompositeNativePayButtonOperation, Parcelable {

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeParcelable(offer, flag)
            out.writeString(reason.name)
        }

        public companion object {
            public @JvmField val CREATOR: Parcelable.Creator<PaymentCancelled> = ParcelCreator()
        }

        private class ParcelCreator : Parcelable.Creator<PaymentCancelled> {
            override fun createFromParcel(parcel: Parcel): PaymentCancelled {
                return PaymentCancelled(
                    offer = parcel.readParcelable(PaymentCancelled::class.java.classLoader)!!,
                    reason = PaymentStartReason.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<PaymentCancelled?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Extends the offer-and-reason pair with the error reason returned by the pay SDK adapter.
     */
    @Serializable
    public data class PaymentError(
        @Contextual public val offer: CompositeOffer,
        public val reason: PaymentStartReason,
        public val errorReason: PaymentFlowErrorReason,
    ) : CompositeNativePayButtonOperation, Parcelable {

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flag: Int) {
            out.writeParcelable(offer, flag)
            out.writeString(reason.name)
            // The error reason is itself parcelable and comes last. Readers take offer, reason
            // name and then error reason in that order.
            out.writeParcelable(errorReason, flag)
        }

        public companion object {
            public @JvmField val CREATOR: Parcelable.Creator<PaymentError> = ParcelCreator()
        }

        private class ParcelCreator : Parcelable.Creator<PaymentError> {
            /**
             * Both parcelable reads use this class's class loader, which must be able to load the
             * concrete CompositeOffer and PaymentFlowErrorReason classes. If either read yields
             * null, the `!!` throws.
             */
            override fun createFromParcel(parcel: Parcel): PaymentError {
                return PaymentError(
                    offer = parcel.readParcelable(PaymentError::class.java.classLoader)!!,
                    reason = PaymentStartReason.valueOf(parcel.readString()!!),
                    errorReason = parcel.readParcelable(PaymentError::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<PaymentError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stored in parcels by constant name, so constants can be added or reordered safely. Renaming
     * or removing one makes valueOf throw when an old parcel is read.
     */
    public enum class PaymentStartReason {
        AUTO,
        FORCE,
        BUTTON,
    }
}
