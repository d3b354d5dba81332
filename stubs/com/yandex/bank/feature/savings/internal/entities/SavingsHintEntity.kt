// Stand-in for the bank SDK's savings hint (missing from this checkout; imported as
// hint.SavingsHintEntity): the hint under a savings account's balance; the kind with an amount is
// the one the interest hint answer (SavingsInterestHintResponse) makes.
package com.yandex.bank.feature.savings.internal.entities

import com.yandex.bank.core.common.domain.entities.MoneyEntity
import com.yandex.bank.core.utils.ColorModel

sealed class SavingsHintEntity {

    data class WithAmount(
        val amount: MoneyEntity,
        val amountTextColorModel: ColorModel,
        val amountBackgroundColorModel: ColorModel,
        val textValue: String,
        val textColorModel: ColorModel,
    ) : SavingsHintEntity()
}
