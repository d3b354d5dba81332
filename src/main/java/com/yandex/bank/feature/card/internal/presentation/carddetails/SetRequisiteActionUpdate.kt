/*
 * Stores a RequisitesAction built from a successful requisites request, the card id, an optional
 * resend time and a reload callback, leaving the requisites map untouched.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.RequestResult
import com.yandex.bank.feature.card.internal.presentation.carddetails.RequisitesData
import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState
import com.yandex.bank.feature.card.internal.presentation.carddetails.RequisitesAction

internal class SetRequisiteActionUpdate(
    private val result: RequestResult<RequisitesData>,
    private val cardId: String,
    private val resendTime: Int?,
    private val reload: suspend (RequisitesData) -> Unit,
) : (CardDetailsState) -> CardDetailsState {
    /**
     * Precondition: result must be RequestResult.Success; any other variant makes the cast throw
     * ClassCastException when the update runs, not when it is created.
     */
    override fun invoke(updateState: CardDetailsState): CardDetailsState =
        updateState.copy(
            requisiteAction = RequisitesAction(
                data = (result as RequestResult.Success).data,
                cardId = cardId,
                resendTime = resendTime,
                reload = reload,
            ),
        )
}
