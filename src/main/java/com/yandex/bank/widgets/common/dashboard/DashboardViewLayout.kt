/*
 * A swipe-refresh container that inflates a dashboard layout and sends each child added to it into
 * an inner container: the balance container or the content container. On every measure pass it
 * sizes the collapsing balance view from a quarter of the available height plus the top safe area,
 * a fixed extra and the header height, rounded down to an even number. Refresh starts disabled and
 * turns on once a refresh listener is set. App bar collapsing can be locked through
 * BlockableAppBarLayoutBehavior. The bottom button's show and hide calls keep the recycler's
 * padding matched to the button.
 */
package com.yandex.bank.widgets.common.dashboard

import com.yandex.bank.widgets.common.R.dimen as DimenRes
import com.yandex.bank.widgets.common.ViewTags
import com.yandex.bank.widgets.common.isBalance
import com.yandex.bank.widgets.common.databinding.DashboardBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.google.android.material.appbar.AppBarLayout
import com.yandex.bank.widgets.common.BankButtonView
import com.yandex.bank.widgets.common.behaviors.BlockableAppBarLayoutBehavior
import com.yandex.bank.widgets.common.swiperefresh.CustomSwipeRefreshLayout
import com.yandex.bank.core.utils.ui.findActivity
import com.yandex.bank.core.utils.ui.resolveTag
import com.yandex.bank.core.utils.ui.addOffsetListener as addAppBarOffsetListener
import com.yandex.bank.core.utils.ui.dimenPixelSize
import com.yandex.bank.core.utils.ui.isAtTop
import com.yandex.bank.widgets.common.SafeAreaInfo
import com.yandex.bank.widgets.common.safeArea

/**
 * [CustomSwipeRefreshLayout] view layout.
 * Might have collapsing balance widget.
 * Using for reserving space for button with offset, where the bottom button is overlapping recyclerView.
 */
internal class DashboardViewLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : CustomSwipeRefreshLayout(context, attributeSet) {

    /**
     * The inflated root is attached through the overridden addView before this field is assigned,
     * so it goes to the superclass rather than to an inner container.
     */
    val binding = DashboardBinding.inflate(LayoutInflater.from(context), this, true)

    val appBarLayout = binding.appBarLayout
    val recycler = binding.recycler

    /**
     * Set only when addView receives a balance child; while it is null, no balance height is
     * applied.
     */
    private var collapsingBalanceView: View? = null
    /**
     * Looked up by tag inside the balance view; its height plus top margin make the balance
     * container taller.
     */
    private var headerView: View? = null

    init {
        isEnabled = false // refresh stays disabled until a refresh listener is set
        // Has no effect unless the app bar uses BlockableAppBarLayoutBehavior.
        setAppBarLocked(false)
    }

    fun addOffsetListener(listener: AppBarLayout.OnOffsetChangedListener) {
        appBarLayout.addAppBarOffsetListener(listener)
    }

    fun isAtTopOfContent(): Boolean {
        // True when either the recycler or the app bar reports being at the top.
        return recycler.isAtTop() || appBarLayout.isAtTop()
    }

    fun hideBottomButton() {
        val button = binding.dashboardBottomButton
        // Invisible rather than gone, so the button keeps its layout space and its height.
        button.isInvisible = true

        recycler.updatePadding(
            bottom = 0
        )
    }

    fun isAppBarCollapsible(): Boolean {
        return !appBarLayout.isAtTop()
    }

    fun setAppBarLocked(locked: Boolean) {
        // If the params are not CoordinatorLayout params or the behavior is another type, the lock
        // request is silently ignored.
        val layoutParams = (binding.appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams)
        val behavior = layoutParams?.behavior
        if (behavior is BlockableAppBarLayoutBehavior) {
            behavior.blocked = locked
        }
    }

    private fun updateCollapsingBalanceHeight(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Takes the size from the height spec regardless of its mode.
        val customHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Adds the top inset only for a Fixed safe area; any other case adds 0.
        val safeAreaTop = context?.findActivity()?.let { safeArea(it) }
            ?.let { it as? SafeAreaInfo.SafeArea.Fixed }?.height()
            ?: 0

        var extraDashboardHeight = 0
        headerView?.let { headerView ->
            measureChild(collapsingBalanceView, widthMeasureSpec, heightMeasureSpec)

            val headerHeight = headerView.measuredHeight
            val headerMargins = (headerView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0

            extraDashboardHeight = headerHeight + headerMargins
        }
        // Example: height 1998, safe area 0, extra 0, no header gives 499.5; toInt truncates this
        // to 499, and roundToEven lowers it to 498.
        val collapsingBalanceContainerHeight =
            (customHeight + safeAreaTop) * BALANCE_SIZE_RATIO + dimenPixelSize(DimenRes.collapsingBalanceExtraHeight) + extraDashboardHeight

        collapsingBalanceView?.apply {
            val layoutParams = this.layoutParams as ViewGroup.LayoutParams
            // Set before super.onMeasure, so the current measure pass already uses the new height.
            layoutParams.height = roundToEven(collapsingBalanceContainerHeight.toInt())
            this.layoutParams = layoutParams
        }
    }

    private fun roundToEven(collapsingBalanceContainerHeight: Int): Int {
        // Odd values drop by one (499 becomes 498); even values are returned unchanged.
        return if (collapsingBalanceContainerHeight % 2 != 0) collapsingBalanceContainerHeight - 1 else collapsingBalanceContainerHeight
    }

    override fun addView(child: View?, params: LayoutParams?) {
        // addView may be called by the superclass before binding is assigned
        if (binding != null) {
            // Once binding exists, a null child is dropped without error.
            if (child != null) {
                if (child.isBalance) {
                    collapsingBalanceView = child
                    binding.balanceContainer.addView(child, params)
                    headerView = child.findViewWithTag(context.resolveTag(ViewTags.balanceTag))
                } else if (child.tag == context.resolveTag(ViewTags.headerTag)) {
                    binding.contentContainer.addView(child, params)
                } else {
                    binding.balanceContainer.addView(child, params)
                }
            }
        } else {
            super.addView(child, params)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must run before super.onMeasure so the children are measured with the updated balance
        // height.
        updateCollapsingBalanceHeight(widthMeasureSpec, heightMeasureSpec)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun showBottomButton(state: BankButtonView.State) {
        val button = binding.dashboardBottomButton
        button.isVisible = true
        // The margin is counted twice, once above and once below the button.
        val buttonVerticalMargins = dimenPixelSize(DimenRes.bottomButtonMargin) * 2
        // Uses the button's height from its last layout, which is 0 if it has never been laid out.
        val recyclerBottomPadding = button.height + buttonVerticalMargins
        val recyclerTopPadding = dimenPixelSize(DimenRes.recyclerTopPadding)
        recycler.updatePadding(
            top = recyclerTopPadding,
            bottom = recyclerBottomPadding
        )

        // The state is applied after the padding, so a change in button height shows up only in a
        // later padding update.
        button.setState(state)
    }

    fun setBottomBankButtonClickListener(listener: () -> Unit) {
        binding.dashboardBottomButton.setOnClickListener {
            listener()
        }
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        // A null listener also enables refresh.
        isEnabled = true // refresh is enabled once a listener is set
        super.setOnRefreshListener(listener)
    }

    private companion object {
        /**
         * The balance area takes a quarter of the measured height plus the top safe area.
         */
        const val BALANCE_SIZE_RATIO = 0.25f
    }
}
