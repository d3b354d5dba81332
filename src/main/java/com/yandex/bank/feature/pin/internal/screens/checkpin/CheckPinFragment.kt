/*
 * Runs the PIN check screen: it draws the presenter's view state, forwards keypad,
 * biometric-button, error-view and sign-out taps to CheckPinPresenter, and carries out the side
 * effects the presenter emits. Those effects are clearing the dots, showing the biometric prompt
 * or showing an error notification. The presenter is built from the screen params, and the
 * biometric prompt is created lazily from the hosting activity. A fragment-result listener
 * registered in onCreate forwards second-factor verification tokens back to the presenter.
 */
package com.yandex.bank.feature.pin.internal.screens.checkpin

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.yandex.bank.core.navigation.ScreenParams
import com.yandex.bank.core.utils.text.resolve
import com.yandex.bank.feature.pin.api.SecondFactorHelper
import com.yandex.bank.feature.pin.api.entities.BiometricHelper
import com.yandex.bank.feature.pin.internal.domain.PinState
import com.yandex.bank.widgets.common.bottomsheet.showSignOutConfirmation
import databinding.FragmentCheckPinBinding
import kotlinx.parcelize.Parcelize
import mvi.BaseMviFragment
import mvi.MviSideEffect
import notifier.ErrorNotifier
import pindots.bindState
import pinres.R
import screen.BackPressListener
import screen.ToolbarBackListener
import screen.args
import viewext.applyWindowInsets
import viewext.setAppearance
import viewstate.CheckPinViewState
import viewstate.SideEffect

internal class CheckPinFragment(
    private val presenterFactory: CheckPinPresenter.Factory,
    private val secondFactorHelper: SecondFactorHelper,
    private val biometricHelper: BiometricHelper,
) : BaseMviFragment<
    FragmentCheckPinBinding,
    CheckPinViewState,
    CheckPinPresenter
    >(presenterClass = CheckPinPresenter::class.java),
    BackPressListener,
    ToolbarBackListener {

    private val screenParams: CheckPinScreenParams by args()

    override fun createPresenter() = presenterFactory.create(screenParams)

    // Callbacks handed to the biometric prompt: success result, failure and error code
    private val inputListener by lazy {
        { result: BiometricPrompt.AuthenticationResult -> presenter.onInputEvent(result) }
    }
    // The Int the prompt passes in is discarded; only the event itself reaches the presenter.
    private val digitListener by lazy { { _: Int -> presenter.onDigitInput() } }
    private val resetPinCallback by lazy { { presenter.onResetPin() } }
    // Built on first access, which happens when showBiometricPrompt runs; requireActivity throws
    // if the fragment is not attached at that point.
    private val biometricPrompt by lazy {
        biometricHelper.createPrompt(
            requireActivity(),
            inputListener,
            resetPinCallback,
            digitListener
        )
    }
    // Holds the filled-dot count last seen while the dots were in the NORMAL state.
    private var lastPinCount: Int = 0

    // Returning true marks the back press as consumed; the presenter decides what back actually
    // does.
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onStart() {
        super<BaseMviFragment>.onStart()
        presenter.onStart()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCheckPinBinding.inflate(inflater, container, false)

    @SuppressLint("ObsoleteSdkInt")
    private fun showBiometricPrompt(type: CheckType, biometricHelper: BiometricHelper) {
        // Entering or re-validating a PIN decrypts with the biometric key, while setting biometry
        // or changing the PIN encrypts. The when is an expression without else, so it must cover
        // every CheckType to compile.
        val mode = when(type) {
            CheckType.ENTER_PRO,
            CheckType.ENTER,
            CheckType.VALIDATE_PIN_ON_RETURN -> BiometricHelper.PromptMode.Decrypt
            CheckType.SET_BIOMETRY,
            CheckType.CHANGE_PIN -> BiometricHelper.PromptMode.Encrypt
        }
        // Biometric errors are routed to the presenter; the crypto parameters also come from the
        // presenter.
        biometricHelper.showPrompt(
            this,
            mode,
            biometricPrompt,
            BiometricHelper.PromptContent.Verify,
            presenter.getCryptoParams()
        ) { presenter.onBiometricError(it) }
    }

    override fun render(viewState: CheckPinViewState) = with(binding) {
        toolbar.isInvisible = viewState.isToolbarHidden
        toolbar.render { it.copy(title = viewState.toolbarTitle) }
        // The sign-out control is shown only when there is a sign-out state and the toolbar is
        // hidden.
        pinSignOut.isVisible = viewState.signOutState != null && viewState.isToolbarHidden
        bankLogo.isVisible = viewState.isBankLogoVisible
        viewState.signOutState?.let { binding.pinSignOut.render(it) }
        pinViews.isVisible = viewState.isErrorVisible.not()
        forgetPinText.isInvisible = viewState.isForgetPinVisible.not()
        pinCodeDots.bindState(
            viewState.pinDots,
            presenter::onSuccessInput,
            presenter::wipeError
        )
        pinHintText.text = viewState.hint.text.resolve(requireContext())
        pinHintText.setAppearance(viewState.hint.appearance)
        // When no error is visible, the error view receives null instead of the stale error state.
        errorView.render(viewState.errorState.takeIf { viewState.isErrorVisible })
        binding.biometricButton.setBiometricEnabled(viewState.isBiometricEnabled)
        setContentVisible(viewState.isErrorVisible.not())
        // The keypad accepts input only while the dots are in the NORMAL state, not during error
        // or success animations.
        binding.biometricButton.setEnabled(
            viewState.pinDots.state == PinState.NORMAL
        )
        updateDescription(viewState)
        // This later call decides final visibility, so isContentVisible overrides the value set
        // from isErrorVisible above.
        setContentVisible(viewState.isContentVisible)

    }

    // The content description uses the plural resource, so for example 3 filled dots select the
    // quantity form for 3. Any state other than NORMAL also announces the resolved hint to
    // accessibility services.
    private fun updateDescription(state: CheckPinViewState) {
        binding.pinCodeDots.contentDescription = requireContext().resources.getQuantityString(
            R.plurals.pin_entered_digits,
            state.pinDots.filledCount,
            state.pinDots.filledCount
        )
        when (state.pinDots.state) {
            PinState.NORMAL -> {
                if (lastPinCount != state.pinDots.filledCount && state.pinDots.state == PinState.NORMAL) {
                    lastPinCount = state.pinDots.filledCount
                }
            }
            else -> binding.pinCodeDots.announceForAccessibility(state.hint.text.resolve(requireContext()))
        }
    }

    private fun showBottomSheet() {
        showSignOutConfirmation({
            presenter.onSignOutClick()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
        binding.biometricButton.setOnCharPressed {
            // digitToInt throws if the keypad ever passes a non-digit character.
            presenter.onCharInput(it.digitToInt())
        }
        binding.biometricButton.setOnKeyBackspacePressed(presenter::removeSymbol)
        binding.biometricButton.setOnBiometricPressed(presenter::onBiometricPressed)
        binding.errorView.setPrimaryButtonOnClickListener {
            // The error view's primary button opens the PIN flow with true, while the forgot-PIN
            // link passes false.
            presenter.openPinFlow(true)
        }
        binding.errorView.setSecondaryButtonClickListener {
            showSignOutConfirmation({
                presenter.onSignOutClick()
            })
        }
        binding.pinSignOut.setOnClickListener {
            showBottomSheet()
        }
        binding.toolbar.applyWindowInsets()
        binding.forgetPinText.setOnClickListener {
            presenter.openPinFlow(false)
        }
    }

    override fun handleSideEffect(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is SideEffect.Clear -> binding.pinCodeDots.clear()
            is SideEffect.Biometric -> showBiometricPrompt(sideEffect.checkType, sideEffect.biometricHelper)
            is SideEffect.Error -> {
                ErrorNotifier.show(requireActivity(), sideEffect.title, sideEffect.subtitle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is tied to this fragment's lifecycle and keyed by the helper's key. Cancel
        // and any unrecognised result are ignored; only a verification token is forwarded to the
        // presenter.
        childFragmentManager.setFragmentResultListener(
            secondFactorHelper.getKey(),
            this
        ) { _, bundle ->
            when (val result = secondFactorHelper.parseResult(bundle)) {
                SecondFactorHelper.SecondFactorResult.Cancel -> Unit
                is SecondFactorHelper.SecondFactorResult.VerificationToken ->
                    presenter.onVerificationToken(result.verificationToken)
                else -> Unit
            }
        }
    }

    // Parcelable arguments read through args(); checkType later selects the biometric prompt mode.
    @Parcelize
    data class CheckPinScreenParams(
        val checkType: CheckType,
        val originDeeplink: String? = null,
    ) : ScreenParams
}
