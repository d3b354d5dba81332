/*
 * Runs a screen where the user types a phone number and picks a bank from a suggested list,
 * following an MVI pattern. View events such as typing, button clicks and list clicks are
 * forwarded to the presenter, which emits states drawn by render and side effects handled in
 * handleSideEffect. A lazily built binder reports whether it is ready, and that flag is passed to
 * the presenter at several points in the fragment's lifecycle. The chosen bank or a close is sent
 * back as a fragment result under "SELECT_RECEIVER_BANK_RESULT_KEY", and a bank picked on another
 * screen arrives through "SELECT_BANK_RESULT_KEY".
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.phone

import adapters.PhoneAdapter
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.yandex.bank.core.common.domain.entities.MoneyEntity
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.orEmpty
import com.yandex.bank.feature.transfer.version2.internal.screens.banks.presentation.BankResultListener
import com.yandex.bank.feature.transfer.version2.internal.screens.common.CommonItemDelegates
import com.yandex.bank.feature.transfer.version2.internal.screens.common.ItemDelegateFactory
import contacts.TransferPhoneInputBinder
import contacts.TransferPhoneInputBinderFactory
import databinding.TransferPhoneInputBinding
import dependencies.BinderDependencies
import dialogs.BannerDialog
import keyboard.KeyboardHelper
import kotlinx.parcelize.Parcelize
import com.yandex.bank.core.utils.Logger
import mvi.MviFragment
import mvi.SideEffect
import preferences.PreferencesProvider
import resources.R
import screen.OnBackPressedListener
import screen.requireArgs
import spacing.SpacingDecorationFactory
import state.TransferPhoneInputState
import textwatcher.PhoneTextWatcher

/**
 * The presenter is built in createPresenter from this screen's Arguments, and preferencesProvider
 * is read only when the lazy binder is first created.
 */
internal class TransferPhoneInputFragment(
    private val viewModelFactory: TransferPhoneInputPresenter.Factory,
    preferencesProvider: PreferencesProvider,
) : MviFragment<TransferPhoneInputBinding, TransferPhoneInputState, TransferPhoneInputPresenter>(
    false,
    presenterClass = TransferPhoneInputPresenter::class.java,
), OnBackPressedListener {
    /**
     * Created lazily because requireContext() throws while the fragment has no context, which is
     * the case when the constructor runs.
     */
    private val binder: TransferPhoneInputBinder by lazy {
        TransferPhoneInputBinderFactory.create(
            fragment = this,
            dependencies = BinderDependencies.create(requireContext()),
            preferences = preferencesProvider.get()
        )
    }

    /**
     * A single animator instance is kept and switched on or off by render rather than being
     * recreated on every state.
     */
    private val itemAnimator by lazy { DefaultItemAnimator() }

    /**
     * The adapter is created with the fragment, so it outlives each view; suggested-bank clicks
     * pass both the item and its position to the presenter.
     */
    private val adapter = PhoneAdapter<Any>(
        CommonItemDelegates,
        ItemDelegateFactory.suggestedBankDelegate { item, position ->
            presenter.onSuggestedBankClick(
                clickedItem = item,
                position = position
            )
        },
        SpacingDecorationFactory.spacingDelegate(),
    )

    override fun createPresenter(): TransferPhoneInputPresenter {
        return viewModelFactory.create(
            args = requireArgs<Arguments>(),
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TransferPhoneInputBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return TransferPhoneInputBinding.inflate(inflater, container, false).apply {
            banksList.adapter = adapter
            // The list starts empty until the first render submits the suggested banks.
            adapter.setItems(emptyList())

            // Appends the length filter to any filters already on the field instead of replacing
            // them; orEmpty covers a null array. With CODE_MAX_LENGTH of 100, the 101st character
            // typed is dropped.
            transferPhoneInputFilter.editText.filters = transferPhoneInputFilter.editText.filters.orEmpty() +
                InputFilter.LengthFilter(CODE_MAX_LENGTH)

            // Every text change is forwarded to the presenter as a plain string.
            val phoneTextWatcher = PhoneTextWatcher(transferPhoneInputFilter) {
                presenter.onPhoneChanged(it.toString())
            }

            transferPhoneInputFilter.editText.addTextChangedListener(phoneTextWatcher)
            toolbar.setOnCloseButtonClickListener {
                presenter.onCloseWithResult()
            }
            buttons.setChangeVisibilityWithDelay(false)
            buttons.setPrimaryButtonOnClickListener {
                presenter.onPrimaryClick()
            }
            buttons.setSecondaryButtonClickListener {
                presenter.onSecondaryClick()
            }
            transferPhoneInputFilter.setOnClearIconClickListener {
                presenter.onClearClick()
            }
        }
    }

    override fun render(viewState: TransferPhoneInputState) {
        // A null animator makes list changes appear without animation when the state disables it.
        binding.banksList.itemAnimator = when (viewState.isItemAnimationEnabled) {
            true -> itemAnimator
            false -> null
        }
        // The commit callback runs after the diff has been applied, so any scroll to the top
        // happens with the new items in place. An IllegalArgumentException is logged together with
        // the list contents instead of being allowed to crash the screen.
        try {
            adapter.submitList(viewState.suggestedBanks) {
                scrollToTopAfterRender(viewState)
            }
        } catch (e: IllegalArgumentException) {
            Logger.w(
                message = "Suggested banks scrolling to top IllegalArgumentException",
                map = viewState.suggestedBanks.toString(),
            )
        }

        binding.transferPhoneInputFilter.render {
            copy(
                inputValue = viewState.phoneValue,
                loading = viewState.isLoading,
                image = viewState.inputImage,
                error = viewState.errorText
            )
        }
        // This only moves focus; unlike the FocusPhoneInput side effect, it does not show the
        // keyboard.
        if (viewState.shouldRequestFocus) {
            binding.transferPhoneInputFilter.editText.requestFocus()
        }

        binding.buttons.setState(viewState.buttonsState)
        binding.toolbar.setState(viewState.toolbarState)
    }

    private fun focusAndShowKeyboard(editText: EditText) {
        editText.requestFocus()
        KeyboardHelper.showKeyboard(editText)
    }

    private fun clearFocusAndHideKeyboard(editText: EditText) {
        editText.clearFocus()
        KeyboardHelper.hideKeyboard(editText)
    }

    private fun focusInput() {
        presenter.onFocusRequested()
    }

    override fun M2() {
        super.M2()

        // Posting defers the focus request until the current view pass has finished, so it runs
        // after the view is attached.
        requireView().post { focusInput() }

        presenter.onStart(binder.isReady())
        presenter.onStarted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hasSavedSelections is true exactly when the fragment is being restored from saved state.
        presenter.onViewCreated(
            binderIsReady = binder.isReady(),
            hasSavedSelections = savedInstanceState != null
        )
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here to stop the destroyed
        // RecyclerView from staying reachable through it.
        binding.banksList.adapter = null
        super.onDestroyView()
    }

    override fun r2(savedInstanceState: Bundle?) {
        super.r2(savedInstanceState)

        presenter.onCreate(binder.isReady())
        // The presenter listens to the binder only while the binder is not ready yet.
        binder.attach(
            binderListener = if (binder.isReady()) null else presenter
        )
        // A bank chosen on the bank screen goes to onBankSelected, and a cancel there closes this
        // screen with a result.
        setFragmentResultListener(
            requestKey = "SELECT_BANK_RESULT_KEY",
            listener = BankResultListener(
                onResult = presenter::onBankSelected,
                onCancel = presenter::onCloseWithResult
            )
        )
    }

    /**
     * Passes the granted flag to the binder inside a block on lifecycleScope, which ties the work
     * to the fragment's lifecycle.
     */
    private fun requestContactsPermission(granted: Boolean) {
        lifecycleScope.g {
            binder.updateContactsPermission(granted)
        }
    }

    /**
     * Whether the back press is consumed is decided entirely by the presenter.
     */
    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }

    override fun handleSideEffect(sideEffect: SideEffect) {
        // Side effects of any other type are ignored.
        if (sideEffect !is TransferPhoneSideEffect) return
        when (sideEffect) {
            is TransferPhoneSideEffect.RequestContactsPermission -> {
                requestContactsPermission(sideEffect.granted)
            }

            is TransferPhoneSideEffect.ShowError -> {
                // A missing title falls back to the generic error string, and a missing subtitle
                // becomes empty text.
                BannerDialog.show(
                    activity = requireActivity(),
                    content = sideEffect.title?.let { Text.constant(it) } ?: Text.resource(R.string.generic_error),
                    description = sideEffect.subtitle?.let { Text.constant(it) }.orEmpty(),
                    style = BannerDialog.Style.Alert
                )
            }

            TransferPhoneSideEffect.FocusPhoneInput -> {
                val editText = binding.transferPhoneInputFilter.editText
                // Posted to the field so that focusing and showing the keyboard happen after
                // pending layout.
                editText.post {
                    focusAndShowKeyboard(editText)
                }
            }

            TransferPhoneSideEffect.ClearFocus -> {
                val editText = binding.transferPhoneInputFilter.editText
                editText.post {
                    clearFocusAndHideKeyboard(editText)
                }
            }

            // A close and a bank selection both go through onSelectionResult, so the presenter is
            // told about delivery in either case.
            TransferPhoneSideEffect.CloseSelection -> {
                onSelectionResult(
                    result = TransferPhoneSelectionResult.Close
                )
            }

            is TransferPhoneSideEffect.BankSelected -> {
                onSelectionResult(
                    result = TransferPhoneSelectionResult.Success(
                        selectedBank = sideEffect.bankEntity,
                        resultScreenHeader = sideEffect.resultScreenHeader
                    )
                )
            }
        }
    }

    private fun scrollToTopAfterRender(viewState: TransferPhoneInputState) {
        // The scroll happens only when the rendered state asks for it.
        if (viewState.scrollToTop) {
            scrollListToTop()
        }
    }

    private fun scrollListToTop() {
        binding.banksList.run {
            // Posted so the scroll runs after the RecyclerView has laid out the newly submitted
            // items.
            post {
                scrollToTop(listView = this)
            }
        }
    }

    // Moves the list's layout manager to the first position.
    fun scrollToTop(listView: RecyclerView) {
        listView.layoutManager?.e2(0)
    }

    /**
     * The result is set before the presenter is notified, so onResultDelivered can rely on the
     * result already having been sent.
     */
    fun onSelectionResult(result: TransferPhoneSelectionResult) {
        A1().setFragmentResult(
            "SELECT_RECEIVER_BANK_RESULT_KEY",
            result.toBundle(),
        )
        presenter.onResultDelivered()
    }

    @Parcelize
    data class Arguments(
        val agreementId: String?,
        val money: MoneyEntity?,
        val comment: String?,
        val phone: String?,
        val transferType: String?,
        val transferSessionId: String,
        val phoneInputSource: PhoneInputSource?,
    ) : ScreenParams

    companion object {
        /**
         * The maximum number of characters accepted by the phone field, applied in createBinding.
         */
        private const val CODE_MAX_LENGTH = 100
    }
}
