/*
 * Holds an amount and a nullable currency code as a Parcelable value, equal only when both fields
 * are equal. The amount crosses the parcel as a Serializable BigDecimal followed by the currency
 * string, and BalanceCreator reads them back in that same order.
 */
package com.yandex.plus.pay.api.feature.transactions

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Баланс плюсов: сумма [amount] и валюта [currency].
 */
public class PlusTransactionPointsBalance constructor(
    public val amount: BigDecimal,
    public val currency: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlusTransactionPointsBalance) return false

        // BigDecimal equality counts scale, so amounts of 1.0 and 1.00 make unequal balances;
        // hashCode follows the same rule.
        if (amount != other.amount) return false
        if (currency != other.currency) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = amount.hashCode()
        // A null currency adds 0 to the hash, which keeps it consistent with equals, where two
        // null currencies compare equal.
        result = 31 * result + (currency?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "PlusTransactionPointsBalance(amount=$amount, currency=$currency)"
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(amount)
        parcel.writeString(currency)
    }

    public class BalanceCreator : Parcelable.Creator<PlusTransactionPointsBalance> {
        override fun createFromParcel(parcel: Parcel): PlusTransactionPointsBalance {
            return PlusTransactionPointsBalance(
                amount = parcel.readSerializable() as BigDecimal,
                currency = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlusTransactionPointsBalance?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PlusTransactionPointsBalance> = BalanceCreator()
    }
}
