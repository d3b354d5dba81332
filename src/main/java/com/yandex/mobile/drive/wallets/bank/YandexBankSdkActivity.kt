/*
 * Hosts a bank SDK screen chosen by the launching intent. start() turns a screen intent into a
 * string extra. For a Deeplink, it also adds the Deeplink object as a second extra. handleIntent
 * reads these extras back in onCreate and onNewIntent, builds the screen from a lazily created SDK
 * component, and attaches it to the layout's container. The screen's finish callback closes the
 * activity.
 */
package com.yandex.mobile.drive.wallets.bank

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import bankresources.Ids
import bankresources.Layouts

import banksdk.BankScreenFactory
import banksdk.BankSdkDependencies

import banksdkhost.BankSdkHostProvider

import com.yandex.bank.sdk.api.YandexBankSdk
import com.yandex.bank.sdk.api.YandexBankSdkScreenIntent
import com.yandex.bank.sdk.api.YandexBankSdkScreenIntent.Deeplink

import systembars.SystemBarsAppearance
import systembars.SystemBarsController

internal class YandexBankSdkActivity : FragmentActivity(Layouts.bankSdkActivity) {

    /**
     * The provider object is the lazy initializer. The SDK component is built once per activity
     * instance, on the first handleIntent.
     */
    private val componentLazy = lazy(SdkComponentProvider)
    private val component get() = componentLazy.value
    /**
     * The result flag is not read, so the activity finishes in both cases.
     */
    private fun finishActivity(isSuccessful: Boolean) {
        finish()
    }

    private fun handleIntent(intent: Intent) {
        // A missing extra and the "dashboard" value both fall to the else branch and show
        // Dashboard. For deposit, only the screen kind is passed, and a fresh DepositMoney() is
        // built here.
        val screenIntent = when (intent.extras?.getString(SCREEN_EXTRA_KEY)) {
            SCREEN_VALUE_CREATE -> YandexBankSdkScreenIntent.Create
            SCREEN_VALUE_DEPOSIT -> YandexBankSdkScreenIntent.DepositMoney()
            SCREEN_VALUE_DEEPLINK -> {
                // From API 33 onward the class-typed overload is used. Older versions use the
                // generic form.
                val deepLink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(DEEPLINK_EXTRA_KEY, Deeplink::class.java)
                } else {
                    intent.getParcelableExtra<Deeplink>(DEEPLINK_EXTRA_KEY)
                }
                // A missing or unreadable deeplink extra falls back to Dashboard.
                deepLink ?: YandexBankSdkScreenIntent.Dashboard
            }
            else -> YandexBankSdkScreenIntent.Dashboard
        }
        // This runs for every intent delivered, so each onNewIntent attaches a newly created
        // screen to the same container.
        component.createScreen(this, screenIntent).attach(findViewById(Ids.sdkContainer), ::finishActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a light status bar and a dark navigation bar before any screen is attached.
        SystemBarsController(window).applyAppearance(
            SystemBarsAppearance(
                isStatusBarLight = true,
                isNavigationBarLight = false
            )
        )
        intent?.also(::handleIntent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.also(::handleIntent)
    }

    /**
     * Implements () -> BankScreenFactory so the object itself can be passed to lazy.
     */
    private object SdkComponentProvider : () -> BankScreenFactory {
        override fun invoke() =
            YandexBankSdk.createSdkComponent(
                BankSdkDependencies(BankSdkHostProvider())
            ).screenFactory()
    }

    companion object {
        private const val SCREEN_EXTRA_KEY = "screen"
        private const val DEEPLINK_EXTRA_KEY = "deeplink"
        private const val SCREEN_VALUE_DASHBOARD = "dashboard"
        private const val SCREEN_VALUE_CREATE = "create"
        private const val SCREEN_VALUE_DEPOSIT = "deposit"
        private const val SCREEN_VALUE_DEEPLINK = "deeplink"

        fun start(context: Context, screenIntent: YandexBankSdkScreenIntent) {
            context.startActivity(
                Intent(context, YandexBankSdkActivity::class.java).apply {
                    putExtra(
                        SCREEN_EXTRA_KEY, when (screenIntent) {
                            is YandexBankSdkScreenIntent.DepositMoney -> SCREEN_VALUE_DEPOSIT
                            // Create is matched by equality and the other kinds by type. Any other
                            // intent is encoded as dashboard.
                            YandexBankSdkScreenIntent.Create -> SCREEN_VALUE_CREATE
                            is Deeplink -> SCREEN_VALUE_DEEPLINK
                            else -> SCREEN_VALUE_DASHBOARD
                        }
                    )
                    if (screenIntent is Deeplink) {
                        putExtra(DEEPLINK_EXTRA_KEY, screenIntent)
                    }
                }
            )
        }
    }
}
