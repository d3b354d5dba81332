/*
 * Reducer that stores a Samsung Pay manager result in the screen state. The result's
 * initializationResult, cardId and ids overwrite the matching fields of the nested Samsung Pay
 * state. Fields the result does not carry, such as isEnabled and cardIds, keep their current
 * values.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.samsungpay.SamsungPayManager
import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal class SamsungPayResultReducer(
    private val result: SamsungPayManager.SamsungPayResult
) : (CardDetailsState) -> CardDetailsState {
    override fun invoke(state: CardDetailsState): CardDetailsState {
        return state.copy(
            samsungPayState = state.samsungPayState.copy(
                initializationResult = result.initializationResult,
                cardId = result.cardId,
                ids = result.ids
            )
        )
    }
}
