/*
 * Forwards each Boolean a flow emits to the view model as a SetFlagUpdate, overwriting
 * isDataChanged.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import kotlinx.coroutines.flow.FlowCollector

internal class FlagCollector(private val model: CardDetailsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.updateState(
            SetFlagUpdate(value)
        )
    }
}
