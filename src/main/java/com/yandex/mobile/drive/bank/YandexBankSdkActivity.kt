/*
 * Shows a bank SDK screen inside a container view and reports when the user leaves it. Callers go
 * through start, which turns the requested screen intent into a name string and, for deeplinks,
 * also stores the intent itself. handleBankIntent decodes that pair on creation and on each new
 * intent, asks the lazily built router to show the matching screen and attaches it to the
 * container. When that screen closes, onDismissed publishes an event on closedEvents and finishes
 * the activity.
 */
package com.yandex.mobile.drive.bank

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.yandex.bank.sdk.api.ScreenRouter
import com.yandex.bank.sdk.api.SdkComponentParams
import com.yandex.bank.sdk.api.YandexBankSdk
import com.yandex.bank.sdk.api.YandexBankSdkScreenIntent
import com.yandex.mobile.drive.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class YandexBankSdkActivity : FragmentActivity(R.layout.activity_bank_sdk) {

    /**
     * Cancelled in onDestroy, so coroutines launched here, such as the close event emission, stop
     * with the activity.
     */
    private val scope: CoroutineScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sdkSystemBarStrategy = SystemBarStrategy(true, false)
        SystemBarController(window).applyStrategy(sdkSystemBarStrategy)

        intent?.run { handleBankIntent(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleBankIntent(intent)
    }

    /**
     * Runs from both onCreate and onNewIntent, so each delivered intent shows and attaches a fresh
     * screen from the same router.
     */
    private fun handleBankIntent(intent: Intent) {
        // A missing or unrecognised screen name, SCREEN_DASHBOARD included, falls to the else
        // branch and shows the dashboard.
        val screenName = intent.extras?.getString(KEY_SCREEN)
        val screenHandle = when(screenName) {
            SCREEN_CREATE -> sdkComponent.show(
                this,
                YandexBankSdkScreenIntent.Create
            )
            SCREEN_DEPOSIT -> sdkComponent.show(
                this,
                YandexBankSdkScreenIntent.DepositMoney()
            )
            SCREEN_DEEPLINK -> {
                // The typed getParcelableExtra exists from API 33, so older releases need the
                // deprecated untyped call. A missing extra falls back to the dashboard.
                val sdkIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra<YandexBankSdkScreenIntent.Deeplink>(KEY_DEEPLINK, YandexBankSdkScreenIntent.Deeplink::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<YandexBankSdkScreenIntent.Deeplink>(KEY_DEEPLINK)
                } ?: YandexBankSdkScreenIntent.Dashboard
                sdkComponent.show(
                    this,
                    sdkIntent
                )
            }
            else -> sdkComponent.show(
                this,
                YandexBankSdkScreenIntent.Dashboard
            )
        }

        // The layout must provide bank_sdk_container as a ViewGroup or the cast throws; onClosed
        // is what ends the activity.
        screenHandle.attach(
            findViewById<View>(R.id.bank_sdk_container) as ViewGroup,
            onClosed = { onDismissed() }
        )
    }

    /**
     * Built on first access, in the first handleBankIntent call, then reused for later intents to
     * this activity instance.
     */
    private val sdkComponent: ScreenRouter by lazy(SdkComponentFactory)

    private fun onDismissed() {
        // A MutableSharedFlow with no replay or buffer suspends emit until current collectors take
        // the event and drops it when none exist, so the emission runs in the scope instead of the
        // callback.
        scope.launch { closedEvents.emit(BankSdkClosedEvent()) }
        finish()
    }

    private object SdkComponentFactory : Function0<ScreenRouter> {
        override fun invoke(): ScreenRouter {
            return YandexBankSdk
                .createSdkComponent(SdkComponentParams(BankSdkDependencies()))
                .router()
        }
    }

    companion object {

        // Emits an event each time the bank screen is closed.
        val closedEvents = MutableSharedFlow<BankSdkClosedEvent>()

        /**
         * Example: a Deeplink intent yields screen "deeplink" plus the intent under KEY_DEEPLINK,
         * which handleBankIntent reads back; an intent matching no check becomes "dashboard".
         */
        fun start(context: Context, intent: YandexBankSdkScreenIntent) {
            val launchIntent = Intent(context, YandexBankSdkActivity::class.java)
            // The checks run in order. Create is matched by equality, the others by type.
            launchIntent.putExtra(KEY_SCREEN, when {
                intent is YandexBankSdkScreenIntent.DepositMoney -> SCREEN_DEPOSIT
                intent == YandexBankSdkScreenIntent.Create -> SCREEN_CREATE
                intent is YandexBankSdkScreenIntent.Deeplink -> SCREEN_DEEPLINK
                else -> SCREEN_DASHBOARD
            })
            if (intent is YandexBankSdkScreenIntent.Deeplink) {
                launchIntent.putExtra(KEY_DEEPLINK, intent)
            }
            context.startActivity(launchIntent)
        }

        /**
         * Used by both start and handleBankIntent, so a screen value changed on one side only
         * lands on the dashboard fallback.
         */
        private const val KEY_SCREEN = "screen"
        private const val KEY_DEEPLINK = "deeplink"
        private const val SCREEN_DASHBOARD = "dashboard"
        private const val SCREEN_DEPOSIT = "deposit"
        private const val SCREEN_CREATE = "create"
        private const val SCREEN_DEEPLINK = "deeplink"
    }

}
