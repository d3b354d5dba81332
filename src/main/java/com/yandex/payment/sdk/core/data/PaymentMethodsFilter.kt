/*
 * Holds the switches that say which kinds of payment method may be offered, plus the set of Yandex
 * bank card types allowed, and carries them through an Android Parcel. Two secondary constructors
 * supply defaults, and equals and hashCode cover every field. writeToParcel and
 * PaymentMethodsFilterCreator must keep the same field order.
 */
package com.yandex.payment.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

class PaymentMethodsFilter(
    val isStoredCardAvailable: Boolean,
    val isGooglePayAvailable: Boolean,
    val isSBPAvailable: Boolean,
    val isYandexBankAccountAvailable: Boolean,
    val isNewSbpTokenAvailable: Boolean,
    val isSbpTokenAvailable: Boolean,
    val availableYaCardTypes: Set<YaBankCardType>
): Parcelable {
    /**
     * No-argument form: stored cards, Google Pay, SBP and Yandex bank accounts on, both SBP token
     * options off, and all three card types (PlusCard, SplitCard, ProCard) allowed.
     */
    constructor() : this(
        true, true, true, true, false, false,
        setOf(YaBankCardType.PlusCard, YaBankCardType.SplitCard, YaBankCardType.ProCard)
    )

    /**
     * Flags-only form with the same defaults as the no-argument constructor. Any flag can be
     * overridden by name, but the card-type set is always the full three-element set.
     */
    constructor(
        isStoredCardAvailable: Boolean = true,
        isGooglePayAvailable: Boolean = true,
        isSBPAvailable: Boolean = true,
        isYandexBankAccountAvailable: Boolean = true,
        isNewSbpTokenAvailable: Boolean = false,
        isSbpTokenAvailable: Boolean = false,
    ) : this(
        isStoredCardAvailable, isGooglePayAvailable, isSBPAvailable, isYandexBankAccountAvailable,
        isNewSbpTokenAvailable, isSbpTokenAvailable,
        setOf(YaBankCardType.PlusCard, YaBankCardType.SplitCard, YaBankCardType.ProCard)
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodsFilter) return false

        if (isStoredCardAvailable != other.isStoredCardAvailable) return false
        if (isGooglePayAvailable != other.isGooglePayAvailable) return false
        if (isSBPAvailable != other.isSBPAvailable) return false
        if (isYandexBankAccountAvailable != other.isYandexBankAccountAvailable) return false
        if (isNewSbpTokenAvailable != other.isNewSbpTokenAvailable) return false
        if (isSbpTokenAvailable != other.isSbpTokenAvailable) return false
        if (availableYaCardTypes != other.availableYaCardTypes) return false

        return true
    }

    /**
     * For the default flags (true, true, true, true, false, false), the running value goes 1, 32,
     * 993, 30784, 954304, 29583424, and then 917086144 plus the set's hash, with Int arithmetic
     * wrapping on overflow.
     */
    override fun hashCode(): Int {
        var result = if (isStoredCardAvailable) 1 else 0
        result = 31 * result + (if (isGooglePayAvailable) 1 else 0)
        result = 31 * result + (if (isSBPAvailable) 1 else 0)
        result = 31 * result + (if (isYandexBankAccountAvailable) 1 else 0)
        result = 31 * result + (if (isNewSbpTokenAvailable) 1 else 0)
        result = 31 * result + (if (isSbpTokenAvailable) 1 else 0)
        result = 31 * result + availableYaCardTypes.hashCode()
        return result
    }

    override fun toString(): String =
        "PaymentMethodsFilter(isStoredCardAvailable=$isStoredCardAvailable, isGooglePayAvailable=$isGooglePayAvailable, isSBPAvailable=$isSBPAvailable, isYandexBankAccountAvailable=$isYandexBankAccountAvailable, isNewSbpTokenAvailable=$isNewSbpTokenAvailable, isSbpTokenAvailable=$isSbpTokenAvailable, availableYaCardTypes=$availableYaCardTypes)"

    /**
     * Booleans are written as 1 or 0. The set is written as its size followed by each element, so
     * the reader knows how many YaBankCardType entries to consume; the defaults give 3 followed by
     * three entries.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isStoredCardAvailable) 1 else 0)
        dest.writeInt(if (isGooglePayAvailable) 1 else 0)
        dest.writeInt(if (isSBPAvailable) 1 else 0)
        dest.writeInt(if (isYandexBankAccountAvailable) 1 else 0)
        dest.writeInt(if (isNewSbpTokenAvailable) 1 else 0)
        dest.writeInt(if (isSbpTokenAvailable) 1 else 0)
        dest.writeInt(availableYaCardTypes.size)
        availableYaCardTypes.forEach { it.writeToParcel(dest, flags) }
    }

    class PaymentMethodsFilterCreator: Parcelable.Creator<PaymentMethodsFilter> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodsFilter {
            val isStoredCardAvailable = parcel.readInt() != 0
            val isGooglePayAvailable = parcel.readInt() != 0
            val isSBPAvailable = parcel.readInt() != 0
            val isYandexBankAccountAvailable = parcel.readInt() != 0
            val isNewSbpTokenAvailable = parcel.readInt() != 0
            val isSbpTokenAvailable = parcel.readInt() != 0
            // A count of 0 yields an empty set. Repeated entries in the stream would collapse into
            // one element, because the target is a set.
            val availableYaCardTypesNumber = parcel.readInt()
            val availableYaCardTypes = mutableSetOf<YaBankCardType>()
            repeat(availableYaCardTypesNumber) {
                availableYaCardTypes.add(YaBankCardType.CREATOR.createFromParcel(parcel))
            }

            return PaymentMethodsFilter(isStoredCardAvailable, isGooglePayAvailable, isSBPAvailable, isYandexBankAccountAvailable, isNewSbpTokenAvailable, isSbpTokenAvailable, availableYaCardTypes)
        }

        override fun newArray(size: Int): Array<PaymentMethodsFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR =  PaymentMethodsFilterCreator()
    }
}
