// Stand-in for the bank SDK's money mapper (missing from this checkout; imported as
// money.MoneyMapper): a server amount as the app shows it, formatted in its currency.
package com.yandex.bank.core.common.data.network.mappers

import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.domain.entities.MoneyEntity
import com.yandex.bank.core.utils.NumberFormatUtils

object MoneyMapper {

    fun toEntity(money: Money): MoneyEntity =
        MoneyEntity(money.amount, money.currency, NumberFormatUtils.formatCurrency(money.amount, money.currency))
}
