// Stand-in for the bank SDK's card-details view model (missing from this checkout), written from its
// compiled pieces beside it (reloadCoroutine, requisitesRequestCoroutine, PromoStatusCoroutine,
// FlagCollector, SideEffectReceiver and the state reducers): it holds the screen's state, which the
// reducers update, the loaded cards and the selection, and hands side effects to the screen. Its
// interactors (the card details repository and its answer mapper, the requisite formatter, the promo
// interactor) reach the bank's backend, which is not here: they come in as interfaces with the members
// the pieces call. What the card screen itself makes of the cards (the details it shows, which
// requisites it asks for) is not in the checkout: those two members are left to the screen (abstract).
// No file of the checkout creates this view model.
package com.yandex.bank.feature.card.internal.presentation.carddetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yandex.bank.core.mvp.SideEffect
import com.yandex.bank.core.utils.text.Text
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal abstract class CardDetailsViewModel(
    val params: CardDetailsScreenArguments,
    val repository: CardDetailsRepository,
    val responseMapper: CardDetailsResponseMapper,
    val requisiteFormatter: RequisiteFormatter,
    val promoInteractor: CardPromoInteractor,
    // the screens' router, handed to the screen when there is no card to show
    val scopeRouter: Lazy<Any>,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ScreenStateInitializer(params).invoke())
    val state: StateFlow<CardDetailsState> = mutableState

    private val sideEffects = Channel<SideEffect>(Channel.BUFFERED)
    val sideEffectFlow = sideEffects.receiveAsFlow()

    val emptyStateLiveData = MutableLiveData<Any>()

    var selectedCardId: String? = params.cardId
    var cards: List<CardItem> = emptyList()
        private set
    var pendingRequest: Any? = null
        private set

    fun updateState(update: (CardDetailsState) -> CardDetailsState) {
        mutableState.update(update)
    }

    fun sideEffect(effect: SideEffect) {
        sideEffects.trySend(effect)
    }

    fun setCards(items: List<CardItem>) {
        cards = items
    }

    fun updatePendingRequest(request: Any?) {
        pendingRequest = request
    }

    /** The index of the card the screen opens at, if the list has one there. */
    fun findPosition(position: Int, items: List<CardItem>): Int? = position.takeIf { it in items.indices }

    abstract fun buildCardDetails(expandedFields: Set<String>, errorMessage: Text?, items: List<CardItem>): List<CardItem>

    abstract fun loadRequisites()
}

/** The card details calls of the bank's backend. */
internal interface CardDetailsRepository {

    suspend fun getCardDetails(): Result<List<CardDetailsEntity>>

    suspend fun fetchRequisites(
        requestId: String,
        title: String,
        body: String,
        logTag: String,
    ): Result<RequestResult<RequisitesData>>
}

/** Turns the card details answer into the screen's items. */
internal interface CardDetailsResponseMapper {

    fun map(response: Result<List<CardDetailsEntity>>): Result<List<CardItem>>
}

internal interface RequisiteFormatter {

    /** Whether the card's requisites can be shown. */
    fun isAvailable(cardId: String): Boolean
}

internal interface CardPromoInteractor {

    suspend fun refreshPromoStatus(promoId: String)
}
