/*
 * Stores a successful requisites result under key as UiDataLoaded, replacing any earlier entry for
 * that key, and clears requisiteAction in the same copy.
 */
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.feature.card.internal.presentation.carddetails.RequestResult
import com.yandex.bank.feature.card.internal.presentation.carddetails.RequisitesData
import com.yandex.bank.feature.card.internal.presentation.carddetails.UiData
import com.yandex.bank.feature.card.internal.presentation.carddetails.CardDetailsState

internal class SetRequisiteDataUpdate(
    private val key: String,
    private val result: RequestResult<RequisitesData>,
) : (CardDetailsState) -> CardDetailsState {
    /**
     * The cast requires a RequestResult.Success; another variant throws ClassCastException when
     * the update is applied.
     */
    override fun invoke(updateState: CardDetailsState): CardDetailsState =
        updateState.copy(
            requisites = updateState.requisites + (key to UiData.UiDataLoaded((result as RequestResult.Success).data)),
            requisiteAction = null
        )
}
