/*
 * Fragment that shows a transactions feed driven by an MVI view model built from the screen's
 * arguments. Each FeedViewState goes to renderState, which fills the bottom bar, reports its tab
 * titles, then shows shimmer, error or content views depending on whether the content is Loading,
 * Error or Content. Taps from the list, div views, tabs, error buttons and swipe refresh go back
 * to the view model, and side effects drive the refresh spinner and dialogs. The isRefreshEnabled
 * field, set while rendering Content, also gates vertical scrolling of the list.
 */
package com.yandex.bank.feature.transactions.impl.ui.screens.feed

import recycler.DelegationAdapter
import recycler.UriClickDelegate
import mvi.BaseMviFragment
import com.yandex.bank.core.navigation.fragmentArgs
import databinding.FragmentTransactionsFeedBinding
import design.DialogsHelper
import com.yandex.bank.widgets.common.R.dimen as DimenRes
import state.DialogEffect
import state.FeedViewState
import state.RefreshEffect
import delegates.DividerDelegate
import delegates.ErrorDelegate
import delegates.HeaderDelegate
import delegates.LoadingDelegate
import com.yandex.bank.core.common.domain.entities.IdentifiableEntity
import listitems.TransactionItemDelegate
import analytics.BottomBarReporter
import extensions.isAppBarAtTop
import effects.SideEffect
import shimmer.ShimmerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout

internal class TransactionsFeedFragment(
    private val viewModelFactory: TransactionsFeedViewModel.Factory,
    private val bottomBarReporter: BottomBarReporter,
) : BaseMviFragment<
        FragmentTransactionsFeedBinding,
        FeedViewState,
        TransactionsFeedViewModel>(
    viewModelClass = TransactionsFeedViewModel::class.java,
) {

    /**
     * Created on first access in onViewCreated or rendering; the bound reference to the view
     * model's error handler is taken then, so the view model must already exist.
     */
    private val adapter: DelegationAdapter<IdentifiableEntity> by lazy(LazyThreadSafetyMode.NONE) {
        DelegationAdapter(
            TransactionItemDelegate.create(),
            UriClickDelegate.create { uri, _ -> viewModel.onDivAction(uri) },
            LoadingDelegate.create(),
            HeaderDelegate.create(),
            DividerDelegate.create(),
            ErrorDelegate.create(viewModel::onTransactionsErrorClick)
        )
    }

    /**
     * Used only as an item decoration, added in onViewCreated and removed in onDestroyView; its
     * callback asks the view model to retry.
     */
    private val shimmerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ShimmerAdapter { viewModel.onRetryClick() }
    }

    private val screenParams by fragmentArgs<TransactionsFeedScreenParams>()

    /**
     * Copy of the last Content state's list.isRefreshEnabled, read by the layout manager, so while
     * false the list can't scroll vertically; starts true before any content arrives.
     */
    private var isRefreshEnabled: Boolean = true

    override fun createViewModel(): TransactionsFeedViewModel =
        viewModelFactory.create(screenParams)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentTransactionsFeedBinding.inflate(inflater, container, false)

    override fun renderState(viewState: FeedViewState) {
        val viewBinding = requireBinding()
        val bottomBarState = viewState.bottomBar
        val contentState = viewState.content
        viewBinding.transactionsFeedBottomBar.setModel(bottomBarState)
        // Reports the titles as one string such as [Home, Feed] on every render, not only when the
        // bar changes.
        bottomBarReporter.report(bottomBarState.items.map { it.title }.toString())
        renderScreen(viewBinding, contentState)
    }

    private fun renderScreen(
        viewBinding: FragmentTransactionsFeedBinding,
        contentState: FeedContentState
    ) {
        // Shimmer shows only for Loading while the swipe container isn't already showing its own
        // loading, so a pulled refresh isn't covered by placeholders.
        val showLoading =
            (contentState == FeedContentState.Loading) && !viewBinding.swipeRefreshContainer.isLoadingShown
        // While loading, exactly one of the two shimmers is visible, chosen by the view model's
        // isShortShimmer.
        viewBinding.shortShimmer.root.isVisible = showLoading && viewModel.isShortShimmer
        viewBinding.fullShimmer.root.isVisible = showLoading && !viewModel.isShortShimmer
        viewBinding.contentContainer.isVisible = contentState is FeedContentState.Content
        val showError = contentState is FeedContentState.Error
        when (contentState) {
            is FeedContentState.Error -> {
                viewBinding.toolbarView.isVisible = false
                viewBinding.error.showError(contentState.error)
            }
            is FeedContentState.Content -> {
                // Top padding depends on whether a toolbar is present; see updateContentPadding.
                updateContentPadding(viewBinding, contentState.toolbar != null)
                viewBinding.toolbarView.isVisible = contentState.toolbar != null
                contentState.toolbar?.let { viewBinding.toolbarView.setModel(it) }
                viewBinding.headerDivView.isVisible = contentState.headerDiv != null
                contentState.headerDiv?.let { viewBinding.headerDivView.setData(it) }
                viewBinding.filtersDivView.isVisible = contentState.filtersDiv != null
                contentState.filtersDiv?.let { viewBinding.filtersDivView.setData(it) }
                // Posted so it runs after layout, when the filters view has a measured height.
                viewBinding.filtersDivView.post { fixHeaderHeight(viewBinding) }
                adapter.items = contentState.list.items
                // Written to both the container and the field so pull-to-refresh and list
                // scrolling turn on and off together.
                viewBinding.swipeRefreshContainer.isEnabled = contentState.list.isRefreshEnabled
                isRefreshEnabled = contentState.list.isRefreshEnabled
            }
            FeedContentState.Loading -> {
                viewBinding.toolbarView.isVisible = false
            }
        }
        // Set after the branch so that every state hides the refresh container and error view of
        // the others.
        viewBinding.swipeRefreshContainer.isVisible = contentState is FeedContentState.Content
        viewBinding.error.isVisible = showError
    }

    private fun updateContentPadding(
        viewBinding: FragmentTransactionsFeedBinding,
        toolbarContentState: Boolean
    ) {
        // Lazy so the dimension is read only if one of the branches below needs it, and at most
        // once per call.
        val headerOffset = lazy { resources.getDimensionPixelOffset(DimenRes.transactionsHeaderOffset) }
        viewBinding.headerDivView.updatePadding(
            top = when {
                // Only without a toolbar does either view get the offset: the header view when the
                // tab bar shows, the content container when it doesn't; with a toolbar both get 0.
                screenParams.showTabbar && !toolbarContentState -> headerOffset.resolveOffset()
                else -> 0
            }
        )
        viewBinding.contentContainer.updatePadding(
            top = when {
                !screenParams.showTabbar && !toolbarContentState -> headerOffset.resolveOffset()
                else -> 0
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full screen only when the tab bar is hidden.
        setFullscreen(!screenParams.showTabbar)
        val viewBinding = requireBinding()

        viewBinding.transactionsFeedBottomBar.isVisible = screenParams.showTabbar
        viewBinding.transactionsFeedBottomBar.setOnTabClickListener { tab -> viewModel.onTabClick(tab) }
        viewBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val totalScrollRange = viewBinding.appBarLayout.totalScrollRange
                // The bar counts as fully collapsed when it has scrolled its whole range, e.g.
                // range 120 and offset -120; a range of 0 never counts, so a bar that can't scroll
                // stays opaque.
                val isAtTop = totalScrollRange != 0 && -verticalOffset == totalScrollRange
                viewBinding.appBarLayout.alpha = if (isAtTop) 0.98f else 1f
            }
        )
        viewBinding.swipeRefreshContainer.setOnRefreshListener(viewModel::onRefresh)
        // The container starts a refresh only while this returns false.
        viewBinding.swipeRefreshContainer.setOnChildScrollUpCallback { _, _ ->
            isAtTop()
        }

        viewBinding.filtersDivView.setActionHandler(viewModel::onDivAction)
        viewBinding.recyclerView.apply {
            layoutManager =
                object : LinearLayoutManager(requireContext()) {
                    // Vertical scrolling follows isRefreshEnabled, so a list with refresh disabled
                    // also stays fixed.
                    override fun canScrollVertically(): Boolean = isRefreshEnabled && super.canScrollVertically()
                }
            adapter = this@TransactionsFeedFragment.adapter
            addItemDecoration(shimmerAdapter)
        }
        viewBinding.error.setPrimaryButtonOnClickListener(viewModel::onErrorPrimaryButtonClick)
        viewBinding.error.setSecondaryButtonClickListener(viewModel::onErrorSecondaryButtonClick)
    }

    /**
     * Only refresh and dialog effects are handled here; the rest go to the base fragment.
     */
    override fun handleSideEffect(sideEffect: SideEffect) {
        when (sideEffect) {
            is RefreshEffect -> requireBinding().swipeRefreshContainer.isRefreshing = sideEffect.refreshing
            is DialogEffect -> DialogsHelper.show(requireActivity(), sideEffect.title, sideEffect.message)
            else -> super.handleSideEffect(sideEffect)
        }
    }

    /**
     * Both adapters are fragment fields that outlive the view, so they are unhooked from the list
     * before it goes.
     */
    override fun onDestroyView() {
        requireBinding().recyclerView.run {
            removeItemDecoration(shimmerAdapter)
            this.adapter = null
        }
        super.onDestroyView()
    }

    /**
     * True when the list can still scroll toward its start or isAppBarAtTop holds; the swipe
     * container treats true as blocking a refresh.
     */
    private fun isAtTop(): Boolean {
        val viewBinding = requireBinding()
        return viewBinding.recyclerView.canScrollVertically(-1) ||
                viewBinding.appBarLayout.isAppBarAtTop()
    }

    /**
     * Reads the lazy value, computing the dimension on first use.
     */
    private fun Lazy<Int>.resolveOffset(): Int = value

    private fun fixHeaderHeight(viewBinding: FragmentTransactionsFeedBinding) {
        // Pins the minimum height to the current height, so later div content can't make the
        // filters view shorter.
        viewBinding.filtersDivView.apply { minimumHeight = height }
    }

    companion object
}
