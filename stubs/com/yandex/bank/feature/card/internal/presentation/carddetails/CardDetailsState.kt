// Stand-ins for the bank SDK's card-details screen state and the small types it holds (missing from
// this checkout; imported as cardstate.*, ui.*, uidata.UiData, cards.CardItem, carditem.CardItem,
// promo.*, requestresult.RequestResult and requisites.RequisitesData). Written from the state's
// reducers beside them: each field is one that a reducer reads or sets, with the value a new screen
// starts from.
package com.yandex.bank.feature.card.internal.presentation.carddetails

import com.yandex.bank.core.utils.text.Text

data class CardDetailsState(
    val card: CardItem? = null,
    val cardId: String? = null,
    val cardName: String? = null,
    val uiData: UiData<List<CardItem>> = UiData.UiDataEmpty(),
    val position: ErrorState = ErrorState(0, false),
    val isLoading: Boolean = false,
    val isLoading2: Boolean = false,
    val isDataChanged: Boolean = false,
    val error: ErrorState? = null,
    // the dialog the screen shows; nothing in the checkout opens one, the reducers only close it
    val dialog: Any? = null,
    val counters: Map<String, Int> = emptyMap(),
    val selectedPromos: Map<String, Boolean> = emptyMap(),
    val requisites: Map<String, UiData<RequisitesData>> = emptyMap(),
    val requisiteAction: RequisitesAction? = null,
    val samsungPayState: SamsungPayState = SamsungPayState(),
    // a request the screen holds until it can be sent; nothing in the checkout makes one, the reload only clears it
    val pendingRequest: Any? = null,
    // what the screen shows for the loaded cards (CardDetailsViewModel.buildCardDetails)
    val cardDetails: List<CardItem> = emptyList(),
    // the keys of the fields the user has opened
    val expandedFields: Set<String> = emptySet(),
    val errorMessage: Text? = null,
)

/** The selected card's index and whether the selection failed; also an error with its count. */
data class ErrorState(val index: Int, val isError: Boolean) {

    constructor(count: Int?, isError: Boolean) : this(count ?: 0, isError)
}

sealed class UiData<T> {

    class UiDataEmpty<T> : UiData<T>() {
        override fun equals(other: Any?): Boolean = other is UiDataEmpty<*>
        override fun hashCode(): Int = 0
    }

    data class UiDataLoaded<T>(val data: T) : UiData<T>()

    data class UiDataError<T>(val error: Throwable) : UiData<T>()
}

sealed class CardItem {

    data class CardItemDetails(val details: CardDetailsEntity) : CardItem()

    data class PromoItems(val items: List<PromoItem>) : CardItem()
}

/** A card as the card details answer gives it. */
data class CardDetailsEntity(val id: String)

data class PromoItem(val id: String, val status: String?)

data class PromoSelection(val id: String)

sealed class RequestResult<out T> {

    data class Success<T>(val data: T) : RequestResult<T>()
}

// the card's requisites as the server sends them; nothing in the checkout reads their fields
class RequisitesData

data class RequisitesAction(
    val data: RequisitesData,
    val cardId: String,
    val resendTime: Int?,
    val reload: suspend (RequisitesData) -> Unit,
)

data class SamsungPayState(
    val isEnabled: Boolean = false,
    val cardIds: List<String> = emptyList(),
    // per card id: whether its requisites can be shown
    val requisiteAvailability: Map<String, Boolean> = emptyMap(),
    // what SamsungPayManager.SamsungPayResult gave
    val initializationResult: Int? = null,
    val cardId: String? = null,
    val ids: List<String> = emptyList(),
)

data class CardDetailsScreenArguments(
    val cardId: String,
    val cardName: String?,
    // the index of the card the screen opens at, if the opener asks for one
    val initialPosition: Int? = null,
)
