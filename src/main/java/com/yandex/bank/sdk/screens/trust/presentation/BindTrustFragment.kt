/*
 * Shows a screen that binds trust for one card and draws it from a BindTrustViewState. The card id
 * arrives through BindTrustScreenParams and is the only argument handed to the view model factory.
 * Taps on the action button go to the view model, and the close button exits through the router.
 * Render switches the progress view, idle views and close tint per state, then applies the
 * optional message and button text. Once the view exists, the nearest toolbar host's toolbar is
 * hidden.
 */
package com.yandex.bank.sdk.screens.trust.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize

import base.BaseScreenFragment

import navigation.ToolbarHost
import com.yandex.bank.core.navigation.screenParams

import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.core.utils.text.toAndroidString
import com.yandex.bank.widgets.common.BankButtonView
import com.yandex.bank.widgets.common.OperationProgressView

import databinding.BindTrustBinding

import design.ThemeAttrs

internal class BindTrustFragment(
    private val viewModelFactory: BindTrustViewModel.Factory
) : BaseScreenFragment<
        BindTrustBinding,
        BindTrustViewState,
        BindTrustViewModel>(
    false,
    viewModelClass = BindTrustViewModel::class.java
) {

    /**
     * Read through the screenParams delegate; createViewModel depends on it for the card id.
     */
    private val screenParams: BindTrustScreenParams by screenParams()

    override fun createViewModel() = viewModelFactory.create(screenParams.cardId)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindTrustBinding {
        // Inflates with the fragment's own layoutInflater and no parent; click listeners are
        // attached here once, not on every render.
        return BindTrustBinding.inflate(layoutInflater).apply {
            buttonAction.setOnClickListener { viewModel.onActionClick() }
            closeButton.setOnCloseButtonClickListener { router.exit() }
        }
    }

    override fun render(viewState: BindTrustViewState) {
        when (viewState) {
            BindTrustViewState.Idle -> {
                binding.bindProgress.isVisible = false
                binding.idleViewsGroup.isVisible = true
                binding.closeButton.setCloseButtonTint(ThemeAttrs.tintDefault)
            }
            // Error and Success both show the progress view as completed and differ only in the
            // icon. Every non-idle state hides the idle views and switches the close button to the
            // on-progress tint.
            BindTrustViewState.Error -> {
                binding.bindProgress.isVisible = true
                binding.bindProgress.setStatus(
                    OperationProgressView.State.Completed(
                        OperationProgressView.StatusIcon.ERROR
                    )
                )
                binding.idleViewsGroup.isVisible = false
                binding.closeButton.setCloseButtonTint(ThemeAttrs.tintOnProgress)
            }
            BindTrustViewState.InProgress -> {
                binding.bindProgress.isVisible = true
                binding.bindProgress.setStatus(OperationProgressView.State.Loading)
                binding.idleViewsGroup.isVisible = false
                binding.closeButton.setCloseButtonTint(ThemeAttrs.tintOnProgress)
            }
            BindTrustViewState.Success -> {
                binding.bindProgress.isVisible = true
                binding.bindProgress.setStatus(
                    OperationProgressView.State.Completed(
                        OperationProgressView.StatusIcon.SUCCESS
                    )
                )
                binding.idleViewsGroup.isVisible = false
                binding.closeButton.setCloseButtonTint(ThemeAttrs.tintOnProgress)
            }
        }

        // This part runs after the state branch for every state. A null message hides the view and
        // leaves its previous text in place.
        val statusMessage = viewState.statusMessage
        binding.bindStatusMessage.isVisible = statusMessage != null
        statusMessage?.let {
            binding.bindStatusMessage.text = statusMessage.toAndroidString(requireContext())
        }

        val buttonText = viewState.buttonText
        binding.buttonAction.isVisible = buttonText != null
        // A null button text hides the button without re-rendering it, so the old label stays
        // until a non-null text comes.
        buttonText?.let {
            binding.buttonAction.render {
                BankButtonView.State(buttonText)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nearest parent fragment acting as toolbar host, otherwise the activity if it is one
        var parent: Fragment? = this
        // Walks up the parentFragment links and stops at the first ToolbarHost. It ends with null
        // once it passes the top fragment.
        while (parent != null && parent !is ToolbarHost) {
            parent = parent.parentFragment
        }
        // If no fragment host was found, the activity is tried. An activity that is not a
        // ToolbarHost leaves the toolbar as it is.
        val toolbarHost = (parent ?: activity) as? ToolbarHost
        toolbarHost?.setToolbarVisible(false)
    }

    /**
     * Parcelize lets the card id be carried as screen params through navigation.
     */
    @Parcelize
    data class BindTrustScreenParams(
        val cardId: String
    ) : ScreenParams
}
