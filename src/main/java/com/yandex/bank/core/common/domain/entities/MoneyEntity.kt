/*
 * Parcelable money value of amount, currency and formatted text, marshalled by the companion
 * Parceler rather than generated code.
 */
package com.yandex.bank.core.common.domain.entities

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoneyEntity(
    val amount: BigDecimal,
    val currency: String,
    val formattedAmount: String
) : Parcelable {

    // Amount is stored as a Serializable to keep the exact BigDecimal value.
    companion object : Parceler<MoneyEntity> {

        /**
         * Reads fields in the same order write emits them; a null string read from the parcel
         * throws through !!.
         */
        override fun create(parcel: Parcel): MoneyEntity {
            return MoneyEntity(
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Writes amount, currency, then formattedAmount; any change to this order needs the same
         * change in create.
         */
        override fun MoneyEntity.write(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(amount)
            parcel.writeString(currency)
            parcel.writeString(formattedAmount)
        }
    }
}
