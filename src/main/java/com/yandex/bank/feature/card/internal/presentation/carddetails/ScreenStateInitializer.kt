/*
 * Builds the starting screen state from the screen arguments. Card id and name come from the
 * arguments, card starts as null, and every other field takes its default value.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal class ScreenStateInitializer(
    private val arguments: CardDetailsScreenArguments
) : () -> CardDetailsState {
    override fun invoke(): CardDetailsState {
        return CardDetailsState(
            card = null,
            cardId = arguments.cardId,
            cardName = arguments.cardName
        )
    }
}
