/*
 * Carries the payment screens a transaction UI should skip and an optional payment method as a
 * Parcelable value. The skip set is parcelled as a count followed by enum names, and the method is
 * handed to writeParcelable. The creator reads both back in that order.
 */
package com.yandex.plus.pay.ui.api.feature.transactions

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.core.data.pay.PlusPaymentMethod
import paymentscreens.PaymentScreen

public class PlusTransactionUIPaymentConfiguration(
    public val screensToSkip: Set<PaymentScreen>,
    public val paymentMethod: PlusPaymentMethod?,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PlusTransactionUIPaymentConfiguration -> false
        screensToSkip != other.screensToSkip -> false
        paymentMethod != other.paymentMethod -> false
        else -> true
    }

    override fun hashCode(): Int = screensToSkip.hashCode() * 31 + (paymentMethod?.hashCode() ?: 0)

    override fun toString(): String {
        return "PlusTransactionUIPaymentConfiguration(" +
                "screensToSkip=$screensToSkip, " +
                "paymentMethod=$paymentMethod)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For a set of two screens, the parcel holds 2 and then both names in iteration order, so
        // reading needs each name to still exist in PaymentScreen.
        out.writeInt(screensToSkip.size)
        screensToSkip.forEach {
            out.writeString(it.name)
        }
        // writeParcelable records the class, so readParcelable with this class's loader restores
        // the method, and a null method comes back as null.
        out.writeParcelable(paymentMethod, flags)
    }

    class PlusTransactionUIPaymentConfigurationCreator :
        Parcelable.Creator<PlusTransactionUIPaymentConfiguration> {
        override fun createFromParcel(parcel: Parcel): PlusTransactionUIPaymentConfiguration {
            val size = parcel.readInt()
            // A LinkedHashSet sized to the count keeps the written order, and an unknown name
            // makes PaymentScreen.valueOf throw IllegalArgumentException.
            val screens = LinkedHashSet<PaymentScreen>(size)
            repeat(size) {
                screens.add(PaymentScreen.valueOf(parcel.readString()!!))
            }
            return PlusTransactionUIPaymentConfiguration(
                screensToSkip = screens,
                paymentMethod = parcel.readParcelable(PlusTransactionUIPaymentConfiguration::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<out PlusTransactionUIPaymentConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField public val CREATOR: Parcelable.Creator<PlusTransactionUIPaymentConfiguration> =
            PlusTransactionUIPaymentConfigurationCreator()
    }
}
