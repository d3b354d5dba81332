/*
 * Holds the payment UI options as an immutable value that can travel inside Android parcels.
 * Callers fill a Builder, often through create with a lambda, and build passes its fields to the
 * constructor. createDefault uses the Builder defaults unchanged. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, ending with the nested
 * PlusPreferredPaymentFlow's own parcel form. equals and hashCode both cover all seven fields, so
 * equal configurations hash alike.
 */
package com.yandex.plus.pay.ui.core.api.config

import android.os.Parcel
import android.os.Parcelable
import cB.ScreenToSkip
import com.yandex.plus.pay.api.model.SyncType

public class PlusPayUIPaymentConfiguration(
    public val screensToSkip: Set<ScreenToSkip>,
    public val upsalesEnabled: Boolean,
    public val familyInviteEnabled: Boolean,
    public val collectContactsEnabled: Boolean,
    public val linkPartnerAccountEnabled: Boolean,
    public val paymentMethodId: String?,
    public val preferredPaymentFlow: PlusPreferredPaymentFlow,
) : Parcelable {

    /**
     * Zero, because the parceled form holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares all seven constructor fields; screensToSkip uses set equality, so the order of
     * screens does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlusPayUIPaymentConfiguration) return false

        if (screensToSkip != other.screensToSkip) return false
        if (upsalesEnabled != other.upsalesEnabled) return false
        if (familyInviteEnabled != other.familyInviteEnabled) return false
        if (collectContactsEnabled != other.collectContactsEnabled) return false
        if (linkPartnerAccountEnabled != other.linkPartnerAccountEnabled) return false
        if (paymentMethodId != other.paymentMethodId) return false
        if (preferredPaymentFlow != other.preferredPaymentFlow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screensToSkip.hashCode()
        result = 31 * result + upsalesEnabled.hashCode()
        result = 31 * result + familyInviteEnabled.hashCode()
        result = 31 * result + collectContactsEnabled.hashCode()
        result = 31 * result + linkPartnerAccountEnabled.hashCode()
        // A null paymentMethodId contributes 0 before the next multiply by 31.
        result = 31 * result + (paymentMethodId?.hashCode() ?: 0)
        result = 31 * result + preferredPaymentFlow.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlusPayUIPaymentConfiguration(" +
            "screensToSkip=$screensToSkip, " +
            "upsalesEnabled=$upsalesEnabled, " +
            "familyInviteEnabled=$familyInviteEnabled, " +
            "collectContactsEnabled=$collectContactsEnabled, " +
            "linkPartnerAccountEnabled=$linkPartnerAccountEnabled, " +
            "paymentMethodId=$paymentMethodId, " +
            "preferredPaymentFlow=$preferredPaymentFlow)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Writes the count first, then one constant name per screen. For example, two screens give
        // an int 2 followed by two strings, which createFromParcel reads back with valueOf.
        writeInt(screensToSkip.size)
        for (it in screensToSkip) {
            writeString(it.name)
        }
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        writeInt(if (upsalesEnabled) 1 else 0)
        writeInt(if (familyInviteEnabled) 1 else 0)
        writeInt(if (collectContactsEnabled) 1 else 0)
        writeInt(if (linkPartnerAccountEnabled) 1 else 0)
        writeString(paymentMethodId)
        // The flow writes itself last, so its CREATOR must be called after every field above has
        // been read.
        preferredPaymentFlow.writeToParcel(parcel, flags)
    }

    public class Builder {
        public val screensToSkip: MutableSet<ScreenToSkip> = mutableSetOf()
        public var syncTypes: Set<SyncType> = SyncType.all()

        /**
         * All four feature flags default to true, no payment method is preset and no screen is
         * skipped, which is what createDefault yields.
         */
        public var upsalesEnabled: Boolean = true
        public var familyInviteEnabled: Boolean = true
        public var collectContactsEnabled: Boolean = true
        public var linkPartnerAccountEnabled: Boolean = true
        public var paymentMethodId: String? = null
        public var preferredPaymentFlow: PlusPreferredPaymentFlow = PlusPreferredPaymentFlow.DEFAULT

        public fun build(): PlusPayUIPaymentConfiguration {
            return PlusPayUIPaymentConfiguration(
                screensToSkip = screensToSkip,
                upsalesEnabled = upsalesEnabled,
                familyInviteEnabled = familyInviteEnabled,
                collectContactsEnabled = collectContactsEnabled,
                linkPartnerAccountEnabled = linkPartnerAccountEnabled,
                paymentMethodId = paymentMethodId,
                preferredPaymentFlow = preferredPaymentFlow,
            )
        }
    }

    public class Creator : Parcelable.Creator<PlusPayUIPaymentConfiguration> {

        override fun createFromParcel(parcel: Parcel): PlusPayUIPaymentConfiguration = with(parcel) {
            PlusPayUIPaymentConfiguration(
                screensToSkip = buildSet {
                    // The range end is evaluated once, so the loop runs exactly the written count.
                    for (i in 0 until readInt()) {
                        // Throws if the string is null or names no ScreenToSkip constant, so the
                        // data must have been written by writeToParcel.
                        add(ScreenToSkip.valueOf(readString()!!))
                    }
                },
                upsalesEnabled = readInt() != 0,
                familyInviteEnabled = readInt() != 0,
                collectContactsEnabled = readInt() != 0,
                linkPartnerAccountEnabled = readInt() != 0,
                paymentMethodId = readString(),
                preferredPaymentFlow = PlusPreferredPaymentFlow.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PlusPayUIPaymentConfiguration?> = arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<PlusPayUIPaymentConfiguration> = Creator()

        /**
         * Runs the lambda on a fresh Builder, so any property the lambda leaves alone keeps its
         * default, then builds.
         */
        public fun create(builder: Builder.() -> Unit): PlusPayUIPaymentConfiguration {
            return Builder().apply(builder).build()
        }

        /**
         * Default payment configuration
         * - represents full payment UI flow
         */
        public fun createDefault(): PlusPayUIPaymentConfiguration = create {}
    }
}
