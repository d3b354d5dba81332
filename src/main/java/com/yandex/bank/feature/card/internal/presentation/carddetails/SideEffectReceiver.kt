/*
 * Function object that passes each side effect it receives on to the card-details view model's
 * sideEffect method.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.core.mvp.SideEffect

internal class SideEffectReceiver(
    private val receiver: CardDetailsViewModel
) : (SideEffect) -> Unit {

    override fun invoke(e: SideEffect) {
        receiver.sideEffect(e)
    }
}
