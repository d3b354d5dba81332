/*
 * Pairs a suggested money amount and its display text with one of two behaviour values.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.main.domain.entities

import com.yandex.bank.core.common.domain.entities.MoneyEntity

internal data class SuggestEntity(
    val money: MoneyEntity,
    val text: String,
    val behaviour: BehaviourEntity
) {
    enum class BehaviourEntity {
        PLUS,
        REPLACE
    }
}
