/*
 * Runs an SBP challenge screen that the view model drives through two LiveData streams. onCreate
 * applies the theme, inflates the layout, wires the exit-panel buttons and observers, and sizes
 * the container. If both extras are present, it then starts the challenge and shows
 * ChallengeFragment. exitState shows or hides the exit-confirmation panel or finishes the
 * activity. screenState swaps in ExitFragment, shows a message bar, or closes with or without the
 * success result. The message bar and the countDownTimer field work together: each message
 * restarts a five-second timer, and when it ends the bar slides back out of view.
 */
package com.yandex.payment.sdk.ui.challenger

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import api.PaymentApi
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode
import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.core.data.SbpChallengeInfo
import com.yandex.payment.sdk.model.data.AdditionalSettings
import com.yandex.payment.sdk.ui.challenger.SbpChallengerViewModel.ScreenState
import common.ContainerWidth
import common.ExitState
import common.ThemeResolver
import config.SdkFlags
import databinding.ActivitySbpChallengerBinding
import databinding.ConfirmExitContainerBinding
import di.PaymentComponentFactory
import metrics.EventReporter
import model.WidthMode
import res.DimenResources
import res.IdResources
import res.StringResources
import util.dpToPx
import util.isTrue
import util.valueOrEmpty

internal class SbpChallengerActivity : AppCompatActivity() {

    /**
     * Building the component also fills additionalSettings as a side effect. Each parcelable is
     * force-cast to a non-null type, so a missing MODULE_DATA or a missing entry throws here. The
     * logger key is the only value passed through valueOrEmpty instead.
     */
    private val paymentComponent by lazy {
        val moduleData = intent.getBundleExtra("MODULE_DATA")

        additionalSettings = moduleData?.getParcelable("com.yandex.payment.sdk.ui.extra.ADDITIONAL_SETTINGS")

        PaymentComponentFactory.create(
            this,
            moduleData?.getParcelable<Payer>("com.yandex.payment.sdk.ui.network.extra.PAYER_DATA") as Payer,
            moduleData?.getParcelable<Merchant>("com.yandex.payment.sdk.ui.network.extra.MERCHANT_DATA") as Merchant,
            additionalSettings as AdditionalSettings,
            moduleData?.getParcelable<PaymentSdkEnvironment>(
                "com.yandex.payment.sdk.ui.network.extra.ENVIRONMENT"
            ) as PaymentSdkEnvironment,
            valueOrEmpty(
                moduleData?.getString("com.yandex.payment.sdk.ui.network.extra.LOGGER_KEY")
            ),
            moduleData?.getParcelable<ConsoleLoggingMode>(
                "com.yandex.payment.sdk.ui.extra.CONSOLE_LOGGING_MODE"
            ) as ConsoleLoggingMode
        )
    }
    /**
     * ViewModelProvider keeps one instance per activity across configuration changes, so the
     * factory only builds it the first time. NONE is enough because it is only reached from
     * main-thread callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            ViewModelFactory(paymentComponent.paymentApi(), paymentComponent.eventReporter())
        )[SbpChallengerViewModel::class.java]
    }

    private var _binding: ActivitySbpChallengerBinding? = null
    /**
     * Throws IllegalStateException if read before onCreate inflates the layout.
     */
    private val binding: ActivitySbpChallengerBinding
        get() = checkNotNull(_binding) { "Binding is not initialized" }
    private var additionalSettings: AdditionalSettings? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * A missing extra reads as false and selects the generic exit question.
     */
    private val isPaymentContext: Boolean
        get() = isTrue(
            intent?.getBooleanExtra("com.yandex.payment.sdk.ui.network.extra.PAYMENT_CONTEXT", false)
        )

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation, so the inflated views are styled
        // with it.
        val theme = ThemeResolver.resolveTheme(this)
        setTheme(theme)
        applicationContext.setTheme(theme)
        super.onCreate(savedInstanceState)

        _binding = ActivitySbpChallengerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before adjustContainerWidth. Observing the view model forces
        // paymentComponent, which is what sets additionalSettings; otherwise widthMode would still
        // be null and the width would always be MATCH_PARENT.
        initViews(binding)
        adjustContainerWidth(binding.containerLayout)

        val challengeInfo = intent.getParcelableExtra<SbpChallengeInfo>("CHALLENGE_INFO_DATA")
        val token = intent.getParcelableExtra<PaymentMethod.SbpToken>("SBP_TOKEN_DATA")
        // If either extra is missing, no challenge starts and the fragment container stays empty.
        if (challengeInfo != null && token != null) {
            viewModel.startChallenge(challengeInfo, token)
            supportFragmentManager
                .beginTransaction()
                .replace(IdResources.fragment_container, ChallengeFragment.newInstance())
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // The mask limits the change to FLAG_SECURE, so capture is blocked while the screen is
        // visible unless SdkFlags allows it.
        window.setFlags(
            if (SdkFlags.isScreenCaptureAllowed()) 0 else WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onStop() {
        super.onStop()
        // FLAG_SECURE is cleared again once the activity is no longer visible.
        window.setFlags(
            0,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * super is not called, so the back key never finishes the activity directly. Closing happens
     * only through ExitState.Finish or ScreenState.Close.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun initViews(binding: ActivitySbpChallengerBinding) = with(binding) {
        bindExitButtons(confirmExitContainer)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.exitState().observe(this) {
            // Any other ExitState value leaves the layout unchanged.
            when (it) {
                ExitState.Finish -> finish()
                ExitState.Hidden -> updateExitLayout(false)
                ExitState.Shown -> updateExitLayout(true)
                else -> Unit
            }
        }

        viewModel.screenState().observe(this) {
            when (it) {
                is ScreenState.Exit,
                is ScreenState.ExitWithError -> {
                    // Both exit variants hide the message bar before ExitFragment replaces the
                    // challenge.
                    updateBarLayout(false)
                    supportFragmentManager
                        .beginTransaction()
                        .replace(IdResources.fragment_container, ExitFragment())
                        .commit()
                }

                is ScreenState.Message -> showMessageText(it.messageResId)
                is ScreenState.Success -> finishWithSuccess()
                is ScreenState.Close -> finish()
            }
        }
    }

    private fun finishWithSuccess() {
        // 1000 is the result code returned to the caller on success. The other paths call finish
        // without setResult, so they return the default RESULT_CANCELED.
        setResult(1000)
        finish()
    }

    /**
     * When shown, the container's top constraint is dropped and its bottom is pinned to the
     * parent's bottom. When hidden, the container's top is pinned to the parent's bottom, which
     * places it just below the visible area.
     */
    private fun updateExitLayout(showExitLayout: Boolean) {
        val set = ConstraintSet()
        set.clone(binding.root)
        if (showExitLayout) {
            set.setVisibility(IdResources.exit_container, View.VISIBLE)
            set.clear(IdResources.container, ConstraintSet.TOP)
            set.connect(
                IdResources.container,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        } else {
            set.setVisibility(IdResources.exit_container, View.GONE)
            set.clear(IdResources.container, ConstraintSet.BOTTOM)
            set.connect(
                IdResources.container,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        }
        set.applyTo(binding.root)
        TransitionManager.beginDelayedTransition(binding.root)
    }

    /**
     * When shown, the bar's top sits 16dp below containerLayout's top and the auto-hide timer
     * starts. When hidden, the bar's bottom is pinned to the parent's top, so it sits just above
     * view.
     */
    private fun updateBarLayout(showBar: Boolean) {
        val set = ConstraintSet()
        set.clone(binding.containerLayout)
        if (showBar) {
            set.clear(IdResources.bar, ConstraintSet.BOTTOM)
            set.connect(
                IdResources.bar,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                dpToPx(16)
            )
            startCountdownTimer()
        } else {
            set.clear(IdResources.bar, ConstraintSet.TOP)
            set.connect(
                IdResources.bar,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
        }
        set.applyTo(binding.containerLayout)
        TransitionManager.beginDelayedTransition(binding.containerLayout)
    }

    /**
     * On screens narrower than min_compact_screen_width, the layout's own width is kept. On wider
     * screens, COMPACT_WIDTH uses ContainerWidth.compactWidth, while FULL_SCREEN_WIDTH or absent
     * settings give MATCH_PARENT.
     */
    private fun adjustContainerWidth(container: ViewGroup) {
        if (resources.displayMetrics.widthPixels >=
            resources.getDimensionPixelSize(DimenResources.min_compact_screen_width)
        ) {
            container.layoutParams.width =
                when (additionalSettings?.widthMode) {
                    WidthMode.FULL_SCREEN_WIDTH -> ViewGroup.LayoutParams.MATCH_PARENT
                    WidthMode.COMPACT_WIDTH -> ContainerWidth.compactWidth(resources)
                    null -> ViewGroup.LayoutParams.MATCH_PARENT
                }
        }
    }

    private fun bindExitButtons(binding: ConfirmExitContainerBinding) {
        binding.exitQuestion.setText(getExitMessage())
        // Both clicks only notify the view model, which answers through exitState.
        binding.stubView.setOnClickListener { viewModel.onStubClicked() }
        binding.actionContinue.setOnClickListener { viewModel.onContinueClicked() }
    }

    /**
     * Called from the timer's onFinish. Clearing the field means the next message creates a fresh
     * timer.
     */
    private fun resetBarAndTimer() {
        updateBarLayout(false)
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    private fun showMessageText(messageRes: Int) {
        binding.errorTextView.setText(messageRes)
        updateBarLayout(true)
    }

    /**
     * Cancelling first makes every message restart the five-second window. For example, a second
     * message three seconds after the first keeps the bar until eight seconds. onTick does
     * nothing; only onFinish matters.
     */
    private fun startCountdownTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                resetBarAndTimer()
            }
        }.start()
    }

    /**
     * Chooses the exit-panel question by isPaymentContext.
     */
    private fun getExitMessage(): Int {
        return if (isPaymentContext) StringResources.payment_exit_question else StringResources.exit_question
    }

    /**
     * Supplies the view model with the component's PaymentApi and EventReporter. Any class other
     * than SbpChallengerViewModel makes create throw IllegalStateException.
     */
    private class ViewModelFactory(
        private val paymentApi: PaymentApi,
        private val eventReporter: EventReporter
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            if (modelClass == SbpChallengerViewModel::class.java) {
                SbpChallengerViewModel(paymentApi, eventReporter) as T
            } else {
                throw IllegalStateException("Unknown view model")
            }
    }

    companion object
}
