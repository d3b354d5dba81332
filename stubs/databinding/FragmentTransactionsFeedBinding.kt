// Stand-in for the generated view binding of the bank SDK layout of the transactions feed (the SDK's
// layouts and their generated bindings are not in this checkout; the layout is
// res/layout/bank_fragment_transactions_feed.xml): the pull-to-refresh container around the app bar
// (toolbar, header and filters blocks) and the list, the two loading placeholders, the error view
// and the bottom tab bar.
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.yandex.bank.feature.divkit.api.ui.BankDivView
import com.yandex.bank.widgets.common.BankErrorView
import com.yandex.bank.widgets.common.BankToolbarView
import com.yandex.bank.widgets.common.R
import com.yandex.bank.widgets.common.bottombar.BankBottomBarView
import com.yandex.bank.widgets.common.swiperefresh.CustomSwipeRefreshLayout

class FeedShimmerBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}

class FragmentTransactionsFeedBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val swipeRefreshContainer: CustomSwipeRefreshLayout,
    @JvmField val contentContainer: CoordinatorLayout,
    @JvmField val appBarLayout: AppBarLayout,
    @JvmField val toolbarView: BankToolbarView,
    @JvmField val headerDivView: BankDivView,
    @JvmField val filtersDivView: BankDivView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val shortShimmer: FeedShimmerBinding,
    @JvmField val fullShimmer: FeedShimmerBinding,
    @JvmField val error: BankErrorView,
    @JvmField val transactionsFeedBottomBar: BankBottomBarView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTransactionsFeedBinding {
            val view = inflater.inflate(R.layout.bank_fragment_transactions_feed, parent, false)
            if (attachToParent && parent != null) {
                parent.addView(view)
            }
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): FragmentTransactionsFeedBinding = FragmentTransactionsFeedBinding(
            view as FrameLayout,
            view.requireViewById(R.id.swipeRefreshContainer),
            view.requireViewById(R.id.contentContainer),
            view.requireViewById(R.id.appBarLayout),
            view.requireViewById(R.id.toolbarView),
            view.requireViewById(R.id.headerDivView),
            view.requireViewById(R.id.filtersDivView),
            view.requireViewById(R.id.recyclerView),
            FeedShimmerBinding(view.requireViewById(R.id.shortShimmer)),
            FeedShimmerBinding(view.requireViewById(R.id.fullShimmer)),
            view.requireViewById(R.id.error),
            view.requireViewById(R.id.transactionsFeedBottomBar),
        )
    }
}
