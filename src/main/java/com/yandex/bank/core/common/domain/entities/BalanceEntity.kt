/*
 * Parcelable holder of three money values: balance, plus and cashback.
 */
package com.yandex.bank.core.common.domain.entities

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class BalanceEntity(
    val balance: MoneyEntity,
    val plus: MoneyEntity,
    val cashback: MoneyEntity
) : Parcelable {

    companion object {
        /**
         * Shared placeholder whose three amounts are BigDecimal.ZERO, each with empty currency and
         * formatted text.
         */
        val EMPTY = BalanceEntity(
            balance = MoneyEntity(BigDecimal.ZERO, "", ""),
            plus = MoneyEntity(BigDecimal.ZERO, "", ""),
            cashback = MoneyEntity(BigDecimal.ZERO, "", "")
        )
    }
}
