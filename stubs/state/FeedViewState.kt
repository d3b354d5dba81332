// Stand-ins for the bank SDK's transactions feed screen state and effects (missing from this
// checkout): the bottom bar and the feed's content the screen shows, the pull-to-refresh indicator
// and a message dialog the view model asks for.
package state

import com.yandex.bank.core.mvp.SideEffect
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.feature.transactions.impl.ui.screens.feed.FeedContentState
import com.yandex.bank.widgets.common.bottombar.BankBottomBarView

internal data class FeedViewState(
    val bottomBar: BankBottomBarView.State,
    val content: FeedContentState,
)

internal data class RefreshEffect(val refreshing: Boolean) : SideEffect

internal data class DialogEffect(val title: Text, val message: Text?) : SideEffect
