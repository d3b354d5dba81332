package com.yandex.mobile.drive.bank

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.yandex.bank.feature.deeplink.api.Deeplink
import com.yandex.bank.sdk.api.BankSdkScreenFragment
import com.yandex.bank.sdk.api.DepositType
import com.yandex.bank.sdk.api.RecordingMetricaReporter
import com.yandex.bank.sdk.api.YandexBankSdk
import com.yandex.bank.sdk.api.YandexBankSdkScreenIntent
import com.yandex.bank.sdk.api.entities.YandexBankProduct
import com.yandex.bank.sdk.common.entities.ProductId
import com.yandex.bank.sdk.screens.dashboard.presentation.DashboardScreenParams
import com.yandex.bank.sdk.screens.initial.deeplink.DeeplinkAction
import com.yandex.bank.sdk.screens.initial.deeplink.DeeplinkUris
import com.yandex.bank.sdk.screens.replenish.presentation.ReplenishScreenParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Job 34: the bank SDK host opens the dashboard, account creation, a deposit or a deeplink, and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YandexBankSdkActivityTest {

    /** Starts the host from an activity the way the app does and returns it, created and resumed. */
    private fun open(intent: YandexBankSdkScreenIntent): ActivityController<YandexBankSdkActivity> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        YandexBankSdkActivity.start(caller, intent)
        val launch: Intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(YandexBankSdkActivity::class.java, launch).setup()
    }

    private fun shown(controller: ActivityController<YandexBankSdkActivity>): BankSdkScreenFragment =
        controller.get().supportFragmentManager.findFragmentByTag(BankSdkScreenFragment.TAG) as BankSdkScreenFragment

    @Test
    fun dashboardIsShownAndCloseFinishesTheHost() {
        val controller = open(YandexBankSdkScreenIntent.Dashboard)
        val fragment = shown(controller)
        assertEquals(DashboardScreenParams.CommonDashboardScreenParams(ProductId.WALLET, null), fragment.screen)

        fragment.requireView().requireViewById<TextView>(BankSdkScreenFragment.ID_CLOSE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun theSdkReportsWhenItsScreenIsResumedAndPaused() {
        val controller = open(YandexBankSdkScreenIntent.Dashboard)
        val events = (YandexBankSdk.daggerSdkComponent.reporter.metricaReporter as RecordingMetricaReporter).events
        assertEquals(listOf("sdk.resumed"), events.toList())

        controller.pause()
        assertEquals(listOf("sdk.resumed", "sdk.paused"), events.toList())
    }

    @Test
    fun createOpensRegistrationForTheWallet() {
        val screen = shown(open(YandexBankSdkScreenIntent.Create)).screen as DeeplinkAction.Registration
        assertEquals(YandexBankProduct.WALLET, screen.product)
        assertEquals("/bank_registration", screen.deeplinkUri.path)
    }

    @Test
    fun depositOpensTheTopUpScreen() {
        // The host passes only the kind of screen, so the top-up starts without a preset amount.
        val amount = YandexBankSdkScreenIntent.DepositAmount("RUB", BigDecimal("1500.50"), DepositType.ExactAmount, true)
        val screen = shown(open(YandexBankSdkScreenIntent.DepositMoney(amount))).screen
        assertEquals(ReplenishScreenParams(), screen)
    }

    @Test
    fun deeplinkIsParsedAndOpensItsScreen() {
        val uri = Uri.parse("exampleapp://screen.open/dashboard?product_id=credit&agreement_id=a-1")
        val deeplink: Deeplink = DeeplinkUris.parseDeeplink(uri, false)!!

        val fragment = shown(open(YandexBankSdkScreenIntent.Deeplink(deeplink)))
        assertEquals(DeeplinkAction.DashboardAction("credit", "a-1"), fragment.screen)
        assertEquals(
            "exampleapp://screen.open/dashboard",
            fragment.requireView().requireViewById<TextView>(BankSdkScreenFragment.ID_URI).text.toString()
        )
    }

    @Test
    fun outsideLinksMustCarryTheBankSchemeAndKnownPath() {
        assertNull(DeeplinkUris.parseDeeplink(Uri.parse("https://example.org/dashboard"), false))
        assertNull(DeeplinkUris.parseDeeplink(Uri.parse("exampleapp://screen.open/no_such_screen"), false))
        // Links the bank hands out itself are matched by path alone.
        val internal = DeeplinkUris.parseDeeplink(Uri.parse("https://example.org/show_settings"), true)
        assertEquals(DeeplinkAction.Settings, internal!!.screen)
        // A required field missing from the query leaves the link unresolved.
        assertNull(DeeplinkUris.parseDeeplink(Uri.parse("exampleapp://screen.open/account_details"), false))
    }
}
