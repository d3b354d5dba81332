/*
 * Parcelable top-up value that carries a deposit type, an amount and a currency code between
 * Android components.
 */
package com.yandex.bank.sdk.screens.replenish.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.bank.sdk.api.DepositType
import java.math.BigDecimal

data class TopupValueEntity(
    val topupType: DepositType,
    val money: BigDecimal,
    val currency: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flag: Int
    ) {
        // Fields are written as the enum name, the serialized BigDecimal, then the currency;
        // createFromParcel must read them in exactly this order.
        parcel.writeString(topupType.name)
        parcel.writeSerializable(money)
        parcel.writeString(currency)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TopupValueEntity> = TopupValueCreator()
    }

    class TopupValueCreator : Parcelable.Creator<TopupValueEntity> {
        override fun createFromParcel(source: Parcel): TopupValueEntity {
            return TopupValueEntity(
                DepositType.valueOf(source.readString()!!),
                source.readSerializable() as BigDecimal,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TopupValueEntity?> {
            return arrayOfNulls(size)
        }
    }
}
