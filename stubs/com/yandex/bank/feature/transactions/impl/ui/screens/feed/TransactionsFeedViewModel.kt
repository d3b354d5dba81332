// Stand-in for the bank SDK's transactions feed view model (missing from this checkout): loads the
// feed's header, filters and toolbar (v1/screens/transactions_feed) and its list page by page
// (/v1/transactions_feed/list, the next page by the cursor of the last one) for the screen's filter,
// and holds what the screen shows. Each list item is the server's DivKit layout, shown as it comes
// (its kind is the server's); the list's common block hands its action links to the screen's action
// handler. The tab bar, the links and closing go where the screen's builder says.
package com.yandex.bank.feature.transactions.impl.ui.screens.feed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.yandex.bank.core.common.domain.entities.BottomBarItem
import com.yandex.bank.core.common.domain.entities.BottomBarItemId
import com.yandex.bank.core.common.domain.entities.IdentifiableEntity
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.feature.divkit.api.dto.toDivData
import com.yandex.bank.feature.transactions.impl.data.network.TransactionsApi
import com.yandex.bank.feature.transactions.impl.data.network.dto.feed.TransactionsFeedFiltersRequest
import com.yandex.bank.feature.transactions.impl.data.network.dto.feed.TransactionsFeedFiltersResponse
import com.yandex.bank.feature.transactions.impl.data.network.dto.feed.TransactionsFeedListRequest
import com.yandex.bank.feature.transactions.impl.data.network.dto.feed.TransactionsFeedListResponse
import com.yandex.bank.widgets.common.BankErrorView
import com.yandex.bank.widgets.common.BankToolbarView
import com.yandex.bank.widgets.common.R
import com.yandex.bank.widgets.common.bottombar.BankBottomBarView
import delegates.ErrorItem
import delegates.LoadingItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import listitems.TransactionItem
import mvi.BaseMviViewModel
import recycler.UriClickItem
import retrofit2.Response
import java.io.IOException
import state.DialogEffect
import state.FeedViewState
import state.RefreshEffect

internal class TransactionsFeedViewModel(
    private val api: TransactionsApi,
    private val screenParams: TransactionsFeedScreenParams,
    private val pageSize: Int,
    private val navigation: Navigation,
    bottomBarItems: List<BottomBarItem>,
) : BaseMviViewModel<FeedViewState>(
    FeedViewState(BankBottomBarView.State(bottomBarItems, BottomBarItemId.HISTORY), FeedContentState.Loading)
) {

    /** Where the screen's links, tabs and closing go. */
    interface Navigation {
        fun openDeeplink(deeplink: String)
        fun handleAction(uri: Uri): Boolean
        fun close()
    }

    class Factory(
        private val api: TransactionsApi,
        private val pageSize: Int,
        private val navigation: Navigation,
        private val bottomBarItems: List<BottomBarItem>,
    ) {
        fun create(screenParams: TransactionsFeedScreenParams) =
            TransactionsFeedViewModel(api, screenParams, pageSize, navigation, bottomBarItems)
    }

    private class Failure(val title: Text, val description: Text?) : Exception()

    /** Without the filters block only the list's placeholder is shown. */
    val isShortShimmer: Boolean
        get() = shimmerType == TransactionsListShimmerType.SHORT

    private val shimmerType =
        if (screenParams.hideFilters) TransactionsListShimmerType.SHORT else TransactionsListShimmerType.FULL

    private var filters: TransactionsFeedFiltersResponse? = null
    private var commonBlock: UriClickItem? = null
    private var transactions: List<TransactionItem> = emptyList()
    private var cursor: String? = null
    private var nextPageFailure: Failure? = null
    private var loadJob: Job? = null

    init {
        loadFirstPage(refreshing = false)
    }

    fun onRefresh() {
        loadFirstPage(refreshing = true)
    }

    fun onErrorPrimaryButtonClick() {
        loadFirstPage(refreshing = false)
    }

    fun onErrorSecondaryButtonClick() {
        navigation.close()
    }

    /** The list's end came into view: the next page, if there is one. */
    fun onRetryClick() {
        if (nextPageFailure == null) {
            loadNextPage()
        }
    }

    fun onTransactionsErrorClick() {
        nextPageFailure = null
        loadNextPage()
    }

    fun onDivAction(uri: Uri): Boolean = navigation.handleAction(uri)

    fun onTabClick(tab: BottomBarItem) {
        tab.deeplink?.let(navigation::openDeeplink)
    }

    private fun loadFirstPage(refreshing: Boolean) {
        loadJob?.cancel()
        if (!refreshing) {
            updateState { copy(content = FeedContentState.Loading) }
        }
        loadJob = viewModelScope.launch {
            if (refreshing) sendSideEffect(RefreshEffect(true))
            try {
                val (loadedFilters, page) = coroutineScope {
                    val filtersRequest = async {
                        call {
                            api.getTransactionsFeedFilters(
                                TransactionsFeedFiltersRequest(
                                    filter = screenParams.filter?.product,
                                    agreementId = screenParams.filter?.agreementId,
                                    showTabbar = screenParams.showTabbar,
                                    hideFilters = screenParams.hideFilters,
                                )
                            )
                        }
                    }
                    filtersRequest.await() to requestPage(cursor = null)
                }
                filters = loadedFilters
                commonBlock = page.divkitData.commonDivData?.toDivData()?.let { UriClickItem("common", it) }
                transactions = emptyList()
                nextPageFailure = null
                addPage(page)
            } catch (failure: Failure) {
                if (refreshing) {
                    sendSideEffect(DialogEffect(failure.title, failure.description))
                } else {
                    updateState {
                        copy(
                            content = FeedContentState.Error(
                                BankErrorView.State(
                                    failure.title,
                                    failure.description,
                                    Text.resource(R.string.error_repeat),
                                    Text.resource(R.string.close_button_description),
                                )
                            )
                        )
                    }
                }
            } finally {
                if (refreshing) sendSideEffect(RefreshEffect(false))
            }
        }
    }

    private fun loadNextPage() {
        val nextCursor = cursor ?: return
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            publish(loadingMore = true)
            try {
                addPage(requestPage(nextCursor))
            } catch (failure: Failure) {
                nextPageFailure = failure
                publish(loadingMore = false)
            }
        }
    }

    private suspend fun requestPage(cursor: String?): TransactionsFeedListResponse = call {
        api.getTransactionsFeedList(
            TransactionsFeedListRequest(
                regularLimit = pageSize,
                filter = screenParams.filter?.product,
                agreementId = screenParams.filter?.agreementId,
                pendingLimit = null,
                cursor = cursor,
            )
        )
    }

    private fun addPage(page: TransactionsFeedListResponse) {
        val offset = transactions.size
        transactions = transactions + page.divkitData.items.mapIndexedNotNull { index, item ->
            item.divData.toDivData()?.let { TransactionItem("transaction_${offset + index}", it, item.type) }
        }
        cursor = page.divkitData.cursor
        publish(loadingMore = false)
    }

    private fun publish(loadingMore: Boolean) {
        val items = ArrayList<IdentifiableEntity>()
        commonBlock?.let(items::add)
        items += transactions
        nextPageFailure?.let { items += ErrorItem(it.title) }
        if (loadingMore) items += LoadingItem
        val loadedFilters = filters
        updateState {
            copy(
                content = FeedContentState.Content(
                    toolbar = loadedFilters?.toolbarData?.let {
                        BankToolbarView.State(it.title?.let { title -> Text.constant(title) }, it.subtitle?.let { subtitle -> Text.constant(subtitle) })
                    },
                    headerDiv = loadedFilters?.headerDivData?.toDivData(),
                    filtersDiv = loadedFilters?.filtersDivData?.toDivData(),
                    list = FeedContentState.ListState(items, isRefreshEnabled = !loadingMore),
                )
            )
        }
    }

    /** The answer's data, or a Failure with the server's message (or the HTTP status, or the I/O error). */
    private suspend fun <T> call(request: suspend () -> Response<DataWithStatusResponse<T>>): T {
        val response = try {
            request()
        } catch (e: IOException) {
            throw Failure(Text.constant(e.message ?: e.javaClass.simpleName), null)
        }
        return response.successData()
    }

    private fun <T> Response<DataWithStatusResponse<T>>.successData(): T {
        val body = body()
        body?.successData?.let { if (body.status == DataWithStatusResponse.Status.SUCCESS) return it }
        val failData = body?.failData
        throw if (failData != null) {
            Failure(Text.constant(failData.title), failData.description?.let { Text.constant(it) })
        } else {
            Failure(Text.constant(message().ifEmpty { "HTTP ${code()}" }), null)
        }
    }
}
