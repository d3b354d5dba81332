/*
 * Drives the savings-account screen. View-model states go through render into an error view, a
 * loading placeholder, the balance header and a widget list. One-shot side effects show tooltips
 * and bottom sheets, toggle refreshing, reset scroll or animate the balance, while clicks from the
 * header, button group, error view and list delegates go straight back to the view model. The
 * fields expandedMotionLayoutViewFrameId and isBottomSheetInProgress decide, through
 * expandedAppBarUpdated, whether pull-to-refresh is enabled. List scroll state and header progress
 * are saved in y2 and re-applied on the next view creation and content render.
 */
package com.yandex.bank.feature.savings.internal.screens.account

import androidx.core.view.WindowInsetsCompat
import android.animation.Animator
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseMvvmFragment
import com.yandex.bank.core.utils.ColorModel
import com.yandex.bank.core.utils.text.toCharSequence
import com.yandex.bank.widgets.common.BankButtonView
import com.yandex.bank.widgets.common.bottomsheet.BottomSheetDialogView
import config.SavingsRemoteConfig
import databinding.SavingsAccountBinding
import decoration.SpacingItemDecoration
import delegates.buttonsWidgetAdapterDelegate
import delegates.closeAccountAdapterDelegate
import delegates.detailsAdapterDelegate
import delegates.documentsAdapterDelegate
import delegates.incomeWidgetAdapterDelegate
import delegates.interestMonthsAdapterDelegate
import effects.AnimateBalanceSideEffect
import effects.CloseBottomSheetSideEffect
import effects.RefreshingSideEffect
import effects.ResetScrollSideEffect
import effects.ShowGainsHintSideEffect
import effects.ShowInfoBottomSheetSideEffect
import effects.ShowThemeSelectionSideEffect
import imageloader.ImageXDecorViewModel
import listeners.SimpleAnimatorListener
import listeners.TransitionListenerAdapter
import loading.ThemeImagesState
import navigation.BackPressHandler
import navigation.NavigationScreen
import navigation.setupScreenParams
import presentation.SideEffect
import recycler.ListItem
import recycler.StateColor
import recycler.StateColors
import recycler.listItemDiffCallback
import com.yandex.bank.widgets.common.R
import systembars.BarsStyle
import systembars.InsetsProvider
import themeselection.SavingsThemesView
import tooltip.showTooltip
import utils.dimenPx
import com.yandex.bank.core.utils.ui.dp
import views.doOnApplyWindowInsets
import views.fadeVisibility
import views.isScrollable
import kotlin.math.round
import com.yandex.bank.widgets.common.R as DesignR
import com.yandex.bank.widgets.common.R as StringsR

/**
 * The factory builds the view model, the remote config picks between two loading and theme paths,
 * and the insets provider supplies the top offset used for margins.
 */
internal class SavingsAccountFragment(
    private val factoryOfViewModel: SavingsAccountViewModel.Factory,
    private val savingsRemoteConfig: SavingsRemoteConfig,
    private val insetsProvider: InsetsProvider,
) : BaseMvvmFragment<SavingsAccountBinding, SavingsAccountViewState, SavingsAccountViewModel>(
    viewModelClass = SavingsAccountViewModel::class.java,
), BackPressHandler, NavigationScreen {

    override fun isFullScreen(): Boolean = false

    /**
     * The view model is built from the SavingsAccountScreenParams that setupScreenParams returns.
     */
    override fun createViewModel(): SavingsAccountViewModel =
        factoryOfViewModel.create(setupScreenParams<SavingsAccountScreenParams>())

    /**
     * Header MotionLayout progress captured in y2 after rounding, so 0.7 is stored as 1f and 0.3
     * as 0f. It is applied once in onViewCreated and then cleared; null means there is nothing to
     * restore.
     */
    private var trackedAppBarOffset: Float? = null

    /**
     * Layout manager state saved in y2. It is applied once inside the next list submission in
     * renderContentState and then cleared; ResetScrollSideEffect discards it unused.
     */
    private var restoredLayoutManagerState: Parcelable? = null

    /**
     * True from the moment showExitBottomSheet opens the theme sheet until that sheet's dismiss
     * listener runs.
     */
    private var isThemeSelectionShown = false

    /**
     * Holds only the info sheet from showSmallBottomSheet, never the theme sheet. Null means no
     * info sheet is open; it is cleared on dismiss and in y2.
     */
    private var bottomSheetDialogView: BottomSheetDialogView? = null

    /**
     * True while the income widget's progress is being touched. Every assignment re-evaluates
     * pull-to-refresh, and the list's layout manager override reads it too.
     */
    private var isBottomSheetInProgress = false
        set(value) {
            field = value
            expandedAppBarUpdated()
        }

    /**
     * LazyThreadSafetyMode.NONE skips locking. The adapter is first built when createViewBinding
     * assigns it, and it lives with the fragment rather than with one view. Every delegate
     * forwards straight to view-model callbacks, except the income widget's progress touch, which
     * goes through onIncomeWidgetProgressTouch.
     */
    private val trackedAdapter: Pa.e_2<ListItem> by lazy(LazyThreadSafetyMode.NONE) {
        Pa.e_2<ListItem>(
            listItemDiffCallback(),
            buttonsWidgetAdapterDelegate(viewModel::onWidgetButtonClick, viewModel::onWidgetShown),
            closeAccountAdapterDelegate(viewModel::onCloseAccountClick, viewModel::onWidgetShown),
            incomeWidgetAdapterDelegate(
                viewModel::onWidgetShown,
                viewModel::onChartEnd,
                viewModel::onPeriodTap,
                viewModel::onPeriodsScroll,
                ::onIncomeWidgetProgressTouch,
                viewModel::onIncomeWidgetAppearanceAnimationEnd,
            ),
            detailsAdapterDelegate(
                viewModel::onDetailsTitleClick,
                viewModel::onDetailsCopyClick,
                viewModel::onWidgetShown,
            ),
            documentsAdapterDelegate(viewModel::onDocumentClick, viewModel::onWidgetShown),
            interestMonthsAdapterDelegate(
                viewModel::onWidgetButtonClick,
                viewModel::onInterestMonthsScrollStarted,
                viewModel::onWidgetShown,
            ),
        )
    }

    /**
     * Records the state id the header settled in after each completed transition, then recomputes
     * pull-to-refresh from it.
     */
    private val expandedAppBarListener = object : TransitionListenerAdapter {
        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
            expandedMotionLayoutViewFrameId = currentId
            expandedAppBarUpdated()
        }
    }

    /**
     * Starts at the expanded frame. Completed transitions overwrite it and ResetScrollSideEffect
     * sets it back; button clicks, the list reset and the collapse check all compare against the
     * expanded id.
     */
    private var expandedMotionLayoutViewFrameId: Int = R.id.savings_account_expanded

    private var imageDecorViewModel = ImageXDecorViewModel()

    /**
     * All listeners are wired once per inflation, on the new binding before it is returned.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SavingsAccountBinding {
        return SavingsAccountBinding.inflate(inflater, container, false).apply {
            gains.setOnClickListener {
                viewModel.onGainsClick()
            }
            error.setPrimaryButtonOnClickListener(viewModel::onErrorPrimaryButtonClick)
            error.setSecondaryButtonClickListener(viewModel::onErrorSecondaryButtonClick)
            buttonToCloseError.setOnClickListener {
                viewModel.onCloseErrorClick()
            }
            swipeRefresh.setOnRefreshListener(viewModel::onRefresh)
            buttonsGroup.setPrimaryButtonOnClickListener {
                // Taps are dropped unless the header's last completed state is the expanded one;
                // in any other frame the primary button does nothing.
                if (expandedMotionLayoutViewFrameId == R.id.savings_account_expanded) {
                    viewModel.onPrimaryButtonClick()
                }
            }
            buttonsGroup.setSecondaryButtonClickListener {
                // Same expanded-frame guard as the primary button.
                if (expandedMotionLayoutViewFrameId == R.id.savings_account_expanded) {
                    viewModel.onSecondaryButtonClick()
                }
            }
            viewBankSavingsDeposit.setOnClickListener {
                viewModel.onBalanceClick()
            }
            setupInsets(root)
            widgets.adapter = trackedAdapter
            // The override returns false whenever isBottomSheetInProgress is true, and otherwise
            // returns the superclass result.
            widgets.layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun R(): Boolean {
                    return !isBottomSheetInProgress && super.R()
                }
            }

            // Every item except the first one gets the spacing
            widgets.q(
                SpacingItemDecoration(requireContext().dimenPx(R.dimen.savings_account_widgets_spacing)) { itemPosition ->
                    itemPosition != 0
                }
            )

            // When the balance animation ends, animation is switched off before the view model is
            // told. The next content render sets it again from isBalanceAnimationEnabled.
            viewBankSavingsDeposit.addAnimatorListener(object : SimpleAnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    binding.viewBankSavingsDeposit.setAnimationEnabled(false)
                    viewModel.onBalanceAnimationEnd()
                }
            })
        }
    }

    /**
     * With the images flag on, the placeholder renders imagesState itself. With it off, the
     * placeholder only fades in for Loading and fades out for every other state.
     */
    private fun renderLoading(viewState: SavingsAccountViewState) {
        if (savingsRemoteConfig.savingsImagesRDEnabled) {
            binding.shimmerPlaceholder.root.render(viewState.imagesState)
        } else {
            binding.shimmerPlaceholder.root.fadeVisibility(viewState is SavingsAccountViewState.Loading)
        }
    }

    /**
     * The error view is given a null error state for non-error states. Content views are redrawn
     * only when needsContentRender is set, but the theme is re-applied on every Content state that
     * passes shouldApplyTheme. buttonsGroup is shown only for Content with non-null buttons.
     */
    override fun render(viewState: SavingsAccountViewState) {
        val isError = viewState is SavingsAccountViewState.Error
        binding.error.render((viewState as? SavingsAccountViewState.Error)?.errorState)
        binding.error.isVisible = isError

        renderLoading(viewState)

        if (viewState is SavingsAccountViewState.Content) {
            if (viewState.needsContentRender) {
                renderContentState(viewState)
            }

            if (shouldApplyTheme(viewState.imagesState)) {
                updateTheme(viewState.theme)
            }
        }

        with(binding) {
            error.isVisible = isError
            val isContent = viewState is SavingsAccountViewState.Content
            balanceContainer.isVisible = isContent
            buttonsGroup.isVisible = isContent && (viewState as? SavingsAccountViewState.Content)?.buttons != null
            widgets.isVisible = isContent
            gains.isVisible = isContent
        }
    }

    /**
     * Colors are resolved against the current context on each call, so a new theme takes effect on
     * the next Content state that is allowed to apply it.
     */
    private fun updateTheme(theme: SavingsAccountViewState.Content.Theme) {
        with(binding) {
            logoDark(theme)
            gainsTitle.setTextColor(theme.gainsTitleTextColor.resolveColor(requireContext()))
            gains.setTextColor(theme.gainsTextColor.resolveColor(requireContext()))
            gains.background.setTint(theme.gainsBackgroundColor.resolveColor(requireContext()))
            viewBankSavingsDeposit.setTextColor(theme.balanceTextColor.resolveColor(requireContext()))
        }
    }

    /**
     * Loads the theme image, tinted with the resolved imageTintColor, into savingsStartingSurface
     * through imageDecorViewModel.
     */
    private fun logoDark(theme: SavingsAccountViewState.Content.Theme) {
        imageDecorViewModel.load(
            theme.imageUrl,
            theme.imageTintColor.resolveColor(requireContext()),
            binding.savingsStartingSurface,
        )
    }

    /**
     * True when the images flag is off. With the flag on, it is true only once imagesState is
     * Loaded; for example, flag on with images not yet Loaded means the theme colors are left as
     * they were.
     */
    private fun shouldApplyTheme(imagesState: ThemeImagesState): Boolean {
        return !savingsRemoteConfig.savingsImagesRDEnabled ||
            savingsRemoteConfig.savingsImagesRDEnabled && imagesState is ThemeImagesState.Loaded
    }

    private fun renderContentState(viewState: SavingsAccountViewState.Content) {
        with(binding) {
            savingsOnboardingDescription.text = viewState.title.toCharSequence(requireContext())

            viewState.subtitle?.let {
                saverSubtitle.text = it.toCharSequence(requireContext())
            }

            // A null subtitle keeps the old text but makes the view invisible, so it still takes
            // up space.
            saverSubtitle.isInvisible = viewState.subtitle == null

            viewState.divSubtitle?.let {
                divSaverSubtitle.setData(it)
            }

            // Unlike saverSubtitle, a missing divSubtitle removes the view from layout.
            divSaverSubtitle.isVisible = viewState.divSubtitle != null

            gainsTitle.text = viewState.gainsTitle?.toCharSequence(requireContext())
            gains.text = viewState.gains.toCharSequence(requireContext())

            // The animation flag is set before the balance text is applied.
            viewBankSavingsDeposit.setAnimationEnabled(viewState.isBalanceAnimationEnabled)

            viewBankSavingsDeposit.setText(viewState.balance.toCharSequence(requireContext()).toString())

            gains.setSpoilerColor(ColorModel.Attr(DesignR.attr.spoilerColor))

            buttonsGroup.render(viewState.buttons)

            // j0 receives the collapse transition id with false before the list update. After the
            // update's layout, it receives the flag computed below.
            layoutSavingsStartingSurface.j0(R.id.savings_account_collapse_transition, false)

            // In the block passed to M, the saved layout state is applied at most once and then
            // cleared. In the expanded frame, E1(0) is called on the list.
            trackedAdapter.M(viewState.widgets) {
                restoredLayoutManagerState?.let {
                    widgets.layoutManager?.onRestoreInstanceState(it)
                }
                restoredLayoutManagerState = null
                if (expandedMotionLayoutViewFrameId == R.id.savings_account_expanded) {
                    widgets.E1(0)
                }
                // isScrollable is read only after layout, so it reflects the new items. For
                // example: expanded with a list that fits gives true; expanded with an overflowing
                // list gives false; any other frame gives true.
                widgets.doOnLayout {
                    // In the expanded state collapsing is allowed only while the list is not scrollable
                    val isTransitionEnabled = if (expandedMotionLayoutViewFrameId == R.id.savings_account_expanded) {
                        !widgets.isScrollable()
                    } else {
                        true
                    }
                    layoutSavingsStartingSurface.j0(R.id.savings_account_collapse_transition, isTransitionEnabled)
                }
            }

            // The listener is set again on each content render. A hidden balance gets the fixed
            // hidden-balance string as its description; a shown balance gets the balance view's
            // current text.
            balanceSpoiler.setSpoilerStateListener { isHidden ->
                balanceSpoiler.contentDescription = if (isHidden) {
                    N1(StringsR.string.balance_hidden_description)
                } else {
                    binding.viewBankSavingsDeposit.text
                }
            }
        }
    }

    /**
     * Effects not handled here are passed to the base class.
     */
    override fun handleSideEffect(sideEffect: SideEffect) {
        when (sideEffect) {
            is ShowGainsHintSideEffect -> {
                binding.gains.showTooltip(sideEffect.text.toCharSequence(requireContext()).toString())
            }

            is RefreshingSideEffect -> {
                binding.swipeRefresh.isRefreshing = sideEffect.isRefreshing
            }

            is ShowThemeSelectionSideEffect -> {
                showExitBottomSheet(sideEffect)
            }

            is ShowInfoBottomSheetSideEffect -> {
                showSmallBottomSheet(sideEffect)
            }

            is CloseBottomSheetSideEffect -> {
                // Reaches only the info sheet; the theme sheet is not stored in a field.
                bottomSheetDialogView?.dismiss()
            }

            is ResetScrollSideEffect -> {
                // Clears every saved scroll and header value, sets the frame id back to expanded
                // and sets progress to 0 directly. E1(0) is posted so it runs after the list's
                // queued work.
                restoredLayoutManagerState = null
                expandedMotionLayoutViewFrameId = R.id.savings_account_expanded
                trackedAppBarOffset = null
                binding.layoutSavingsStartingSurface.progress = 0f
                binding.widgets.post {
                    binding.widgets.E1(0)
                }
            }

            is AnimateBalanceSideEffect -> {
                binding.viewBankSavingsDeposit.animateBalance()
            }

            else -> super.handleSideEffect(sideEffect)
        }
    }

    /**
     * Restores the rounded progress from y2 once and attaches the transition listener. It then
     * syncs pull-to-refresh with the current fields and pushes swipeRefresh down by the provider's
     * top offset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackedAppBarOffset?.let {
            binding.layoutSavingsStartingSurface.progress = it
        }
        trackedAppBarOffset = null
        binding.layoutSavingsStartingSurface.c0(expandedAppBarListener)
        expandedAppBarUpdated()
        applyBarsStyle(BarsStyle(ColorModel.Raw(0)))
        binding.swipeRefresh.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insetsProvider.topOffset()
        }
    }

    /**
     * The view model is told before super.H2 runs. M2 and O2 below notify it after their super
     * calls.
     */
    override fun H2() {
        viewModel.onScreenHidden()
        super.H2()
    }

    override fun M2() {
        super.M2()
        viewModel.onScreenShown()
    }

    override fun O2() {
        super.O2()
        viewModel.onScreenStarted()
    }

    /**
     * Saves the list state and the rounded header progress, then hands the transition listener to
     * B0. The info sheet reference is dropped without dismissing the sheet.
     */
    override fun y2() {
        restoredLayoutManagerState = binding.widgets.layoutManager?.onSaveInstanceState()
        trackedAppBarOffset = round(binding.layoutSavingsStartingSurface.progress)
        binding.layoutSavingsStartingSurface.B0(expandedAppBarListener)
        bottomSheetDialogView = null
        super.y2()
    }

    private fun showSmallBottomSheet(sideEffect: ShowInfoBottomSheetSideEffect) {
        // An update-only effect is ignored when no sheet is shown
        if (sideEffect.onlyUpdate && bottomSheetDialogView == null) {
            return
        }

        // The image size is fixed at 24dp, whatever the effect supplies.
        val newBottomSheetState = BottomSheetDialogView.State(
            BottomSheetDialogView.State.Info(
                sideEffect.title,
                sideEffect.subtitle,
                BottomSheetDialogView.State.Image(sideEffect.image, size = 24.dp),
            ),
            sideEffect.primaryButton,
            sideEffect.secondaryButton,
        )

        // An existing sheet only has its state replaced, so no second sheet is opened.
        if (bottomSheetDialogView != null) {
            bottomSheetDialogView?.setState(newBottomSheetState)
            return
        }

        bottomSheetDialogView = BottomSheetDialogView(requireContext()).apply {
            setOnPrimaryButtonClickListener {
                viewModel.onInfoPrimaryButtonClick()
                dismiss()
            }
            // The secondary button does not dismiss. It marks itself loading and leaves the sheet
            // open for a later update or CloseBottomSheetSideEffect.
            setOnSecondaryButtonClickListener {
                viewModel.onInfoSecondaryButtonClick()
                render {
                    copy(buttons = buttons?.copy(secondaryButton = buttons?.secondaryButton?.copy(isLoading = true)))
                }
            }
            // Clearing the reference means the next effect that is not update-only creates a fresh
            // sheet.
            setOnDismissListener {
                bottomSheetDialogView = null
            }
            setState(newBottomSheetState)
            show(requireActivity())
        }
    }

    /**
     * Every call opens a new, untracked sheet, so CloseBottomSheetSideEffect cannot reach it.
     * First N1(0) is called on the list, and K0 is called on the header on the next animation
     * frame.
     */
    private fun showExitBottomSheet(sideEffect: ShowThemeSelectionSideEffect) {
        binding.widgets.N1(0)
        binding.widgets.postOnAnimation {
            binding.layoutSavingsStartingSurface.K0()
        }
        isThemeSelectionShown = true

        val bottomSheetContent = SavingsThemesView(requireContext())
        bottomSheetContent.setOnThemeChangeAction(viewModel::onSelectedThemeChange)
        // The selected theme is taken from the view model's state at the moment the sheet opens.
        bottomSheetContent.render(
            SavingsThemesView.State(
                sideEffect.title,
                sideEffect.text,
                sideEffect.themes,
                viewModel.currentState().selectedTheme,
            )
        )

        val bottomSheetState = BottomSheetDialogView.State(
            BottomSheetDialogView.State.CustomView { bottomSheetContent },
            BankButtonView.State(sideEffect.buttonText),
            background = BottomSheetDialogView.State.Background.TRANSPARENT,
            containerColor = StateColors(StateColor(ColorModel.Attr(DesignR.attr.bottomSheetContainerColor))),
        )

        // Confirming calls onThemeSelectionConfirmed and then dismisses. The dismiss listener
        // resets isThemeSelectionShown and reports onThemeSelectionDismissed.
        BottomSheetDialogView(requireContext()).apply {
            setOnPrimaryButtonClickListener {
                viewModel.onThemeSelectionConfirmed()
                dismiss()
            }
            setOnDismissListener {
                isThemeSelectionShown = false
                viewModel.onThemeSelectionDismissed()
            }
            setState(bottomSheetState)
            show(requireActivity())
        }
    }

    override fun onBackPressed(): Boolean = viewModel.onBackPressed()

    /**
     * The view model is notified only when a touch starts, but both touch and release update
     * isBottomSheetInProgress. While it is true, pull-to-refresh and the layout manager's R() are
     * off.
     */
    private fun onIncomeWidgetProgressTouch(touched: Boolean) {
        if (touched) {
            viewModel.onIncomeWidgetTouched()
        }
        isBottomSheetInProgress = touched
    }

    /**
     * Pull-to-refresh is on only when no progress touch is active and the header's last completed
     * state is expanded. A collapsed frame, or touched=true, disables it.
     */
    private fun expandedAppBarUpdated() {
        binding.swipeRefresh.isEnabled =
            !isBottomSheetInProgress && expandedMotionLayoutViewFrameId == R.id.savings_account_expanded
    }

    // Children get the top inset as their top margin, the root gets the bottom inset
    private fun setupInsets(root: ViewGroup) {
        // The top value is the provider offset plus the inset's b for C0_2.m_2.g(). Every child
        // except savings_account_background gets it as its top margin, the root's bottom margin
        // takes d for C0_2.m_2.f(), and the insets are returned unchanged.
        root.doOnApplyWindowInsets { _, insets ->
            val top = insetsProvider.topOffset() + insets.f(C0_2.m_2.g()).b
            for (child in root.children) {
                if (child.id != R.id.savings_account_background) {
                    child.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(leftMargin, top, rightMargin, bottomMargin)
                    }
                }
            }
            root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(leftMargin, topMargin, rightMargin, insets.f(C0_2.m_2.f()).d)
            }
            insets
        }
    }

    companion object
}
