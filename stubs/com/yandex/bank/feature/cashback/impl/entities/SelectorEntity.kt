// Stand-in for the bank SDK's selector list types (missing from this checkout; selector.SelectorEntity
// and selector.SelectorListItem to their callers): an entry of the cashback category selector, of the
// server's kind, and an item of that selector's list.
package com.yandex.bank.feature.cashback.impl.entities

import com.yandex.bank.feature.cashback.impl.entities.types.CashbackSelectionType

interface SelectorEntity {
    val type: CashbackSelectionType
}

interface SelectorListItem
