// Stand-in for the bank SDK's transactions feed content state (missing from this checkout): loading,
// a failed load, or the feed with its toolbar, header and filters blocks and its list.
package com.yandex.bank.feature.transactions.impl.ui.screens.feed

import com.yandex.bank.core.common.domain.entities.IdentifiableEntity
import com.yandex.bank.widgets.common.BankErrorView
import com.yandex.bank.widgets.common.BankToolbarView
import com.yandex.div2.DivData

internal sealed interface FeedContentState {

    object Loading : FeedContentState

    data class Error(val error: BankErrorView.State) : FeedContentState

    data class Content(
        val toolbar: BankToolbarView.State?,
        val headerDiv: DivData?,
        val filtersDiv: DivData?,
        val list: ListState,
    ) : FeedContentState

    data class ListState(val items: List<IdentifiableEntity>, val isRefreshEnabled: Boolean)
}
