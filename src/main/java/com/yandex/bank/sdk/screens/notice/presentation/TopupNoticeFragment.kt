/*
 * Shows a top-up notice as a transparent bottom sheet. The sheet's content is a TopupNoticeView,
 * and the view model is built from the TopupValueEntity passed in Arguments. Every
 * `UiData<ArcRanges>` state is forwarded to that view. The back press, the sheet's close action
 * and both primary buttons all go to the view model. While the view exists, the nearest
 * ScreenHost's controls are hidden; they are restored, and Shown/Hidden screen events dispatched,
 * at the matching lifecycle points.
 */
package com.yandex.bank.sdk.screens.notice.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.sdk.screens.replenish.domain.entities.TopupValueEntity
import com.yandex.bank.widgets.common.bottomsheet.BottomSheetDialogView
import databinding.FragmentTopupNoticeBinding
import kotlinx.parcelize.Parcelize
import mvvm.BaseMvvmFragment
import navigation.BackPressHandler
import com.yandex.bank.core.presentation.ScreenHost
import navigation.ScreenVisibilityEvent
import navigation.getScreenParams
import com.yandex.bank.feature.card.internal.presentation.carddetails.UiData
import views.ArcRanges
import views.TopupNoticeView

internal class TopupNoticeFragment(
    private val viewModelFactory: TopupNoticeViewModel.Factory
) : BaseMvvmFragment<FragmentTopupNoticeBinding, UiData<ArcRanges>, TopupNoticeViewModel>(
    false,
    48,
    viewModelClass = TopupNoticeViewModel::class.java
), BackPressHandler {

    /**
     * Set only when the bottom sheet runs its content factory, so render() depends on that having
     * already happened: reading a lateinit property before it is set throws.
     */
    private lateinit var contentView: TopupNoticeView

    /**
     * Returning true consumes the back press, so dismissal goes through the view model, exactly
     * like the sheet's close listener.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onDismiss()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nearest ScreenHost: this fragment, one of its parents, or else the activity
        var host: Fragment? = this
        // Walks up the parent-fragment chain and stops at the first ScreenHost, or at null above
        // the root fragment.
        while (host != null && host !is ScreenHost) {
            host = host.parentFragment
        }
        (host as? ScreenHost
            ?: activity as? ScreenHost)?.setHostControlsVisible(false)
        // Runs after the host controls are hidden; onDestroyView reverses both steps.
        dispatchScreenEvent(ScreenVisibilityEvent.Shown)
    }

    /**
     * The cast fails if the screen params are not Arguments. The context is passed as a lambda, so
     * requireContext() runs only when the factory invokes it.
     */
    override fun createViewModel(): TopupNoticeViewModel = viewModelFactory.create(
        (getScreenParams(this) as Arguments).topupValueEntity
    ) { requireContext() }

    override fun render(viewState: UiData<ArcRanges>) {
        contentView.render(viewState)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTopupNoticeBinding =
        FragmentTopupNoticeBinding.inflate(layoutInflater).apply {
            // The content factory also registers the view's primary button, so both the content
            // button and the sheet button lead to onPrimaryButtonClick.
            bottomSheetDialog.render(
                BottomSheetDialogView.State(
                    contentViewFactory = BottomSheetDialogView.State.ViewContent(
                        contentViewFactory = {
                            TopupNoticeView(requireContext()).also {
                                contentView = it
                                it.setOnPrimaryButtonClickListener(viewModel::onPrimaryButtonClick)
                            }
                        }
                    ),
                    background = BottomSheetDialogView.State.Background.TRANSPARENT
                )
            )
            bottomSheetDialog.setOnCloseListener {
                viewModel.onDismiss()
            }
            bottomSheetDialog.setOnButtonClickListener {
                viewModel.onPrimaryButtonClick()
            }
        }

    override fun onDestroyView() {
        // Nearest ScreenHost: this fragment, one of its parents, or else the activity
        var host: Fragment? = this
        while (host != null && host !is ScreenHost) {
            host = host.parentFragment
        }
        (host as? ScreenHost
            ?: activity as? ScreenHost)?.setHostControlsVisible(true)
        // Runs before super.onDestroyView so that host controls come back and Hidden is sent while
        // this fragment is still attached.
        dispatchScreenEvent(ScreenVisibilityEvent.Hidden)
        super.onDestroyView()
    }

    /**
     * Parcelable screen params that carry the top-up entity into createViewModel.
     */
    @Parcelize
    data class Arguments(
        val topupValueEntity: TopupValueEntity
    ) : ScreenParams
}
