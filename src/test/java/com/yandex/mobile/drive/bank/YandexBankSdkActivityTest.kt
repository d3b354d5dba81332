/*
 * The host is started the way a caller would start it: the intent that YandexBankSdkActivity.start
 * fires from a plain activity is captured and replayed into a new Robolectric controller. Each
 * test looks up the fragment under BankSdkScreenFragment.TAG and compares its screen with the
 * value that intent kind should map to. The feed test seeds a local server and polls the main
 * looper until the list adapter fills.
 */
package com.yandex.mobile.drive.bank

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.bank.standin.BankFeedServerStandIn
import com.yandex.bank.widgets.common.R
import listitems.TransactionItem
import recycler.DelegationAdapter
import com.yandex.bank.sdk.api.BankSdkScreenFragment
import com.yandex.bank.sdk.api.YandexBankSdkScreenIntent
import com.yandex.bank.sdk.common.entities.ProductId
import com.yandex.bank.sdk.screens.initial.deeplink.DeeplinkAction
import com.yandex.bank.sdk.screens.initial.deeplink.DeeplinkUris
import com.yandex.bank.sdk.screens.replenish.presentation.ReplenishScreenParams
import android.net.Uri
import com.yandex.bank.sdk.screens.dashboard.presentation.DashboardScreenParams
import com.yandex.metrica.ReportedEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The bank SDK host opens the dashboard, reports the SDK resumed, and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YandexBankSdkActivityTest {

    /** Starts the host from an activity the way the app does and returns it, created and resumed. */
    private fun open(intent: YandexBankSdkScreenIntent): ActivityController<YandexBankSdkActivity> {
        // Robolectric records the intent the caller starts instead of launching it, so the next
        // line can pick it up.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        YandexBankSdkActivity.start(caller, intent)
        val launch: Intent = shadowOf(caller).nextStartedActivity
        // setup runs create, start and resume, so the fragment is attached before the tests look
        // it up.
        return Robolectric.buildActivity(YandexBankSdkActivity::class.java, launch).setup()
    }

    /**
     * The cast throws if no fragment carries the tag or if it is of another type, so the
     * transactions test looks the tag up itself.
     */
    private fun shown(controller: ActivityController<YandexBankSdkActivity>): BankSdkScreenFragment =
        controller.get().supportFragmentManager.findFragmentByTag(BankSdkScreenFragment.TAG) as BankSdkScreenFragment

    @Test
    fun dashboardIsShownAndCloseFinishesTheHost() {
        val controller = open(YandexBankSdkScreenIntent.Dashboard)
        val fragment = shown(controller)
        assertEquals(DashboardScreenParams.CommonDashboardScreenParams(ProductId.WALLET, null), fragment.screen)
        assertTrue(ReportedEvents.all().any { it.name == "sdk.resumed" })

        fragment.requireView().requireViewById<TextView>(BankSdkScreenFragment.ID_CLOSE).performClick()
        // Idling lets any work posted by the close click run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
    }

    /** The host's create, deposit and deeplink branches open their own screens, not the dashboard; a link resolves to its screen. */
    @Test
    fun createDepositAndDeeplinkOpenTheirScreens() {
        assertTrue(shown(open(YandexBankSdkScreenIntent.Create)).screen is DeeplinkAction.Registration)
        assertEquals(ReplenishScreenParams(), shown(open(YandexBankSdkScreenIntent.DepositMoney())).screen)

        // The !! makes the test fail at once if the link is not recognised.
        val deeplink = DeeplinkUris.parseDeeplink(Uri.parse("exampleapp://screen.open/show_settings"), isInternal = false)!!
        val fragment = shown(open(YandexBankSdkScreenIntent.Deeplink(deeplink)))
        assertEquals(DeeplinkAction.Settings, fragment.screen)
        // The URI label must show the link stored on the Settings action itself.
        assertEquals(DeeplinkAction.Settings.deeplinkUri.toString(),
            fragment.requireView().requireViewById<TextView>(BankSdkScreenFragment.ID_URI).text.toString())
    }

    /** The transactions deeplink opens the SDK's feed, which lists the agreement's transactions from the bank server. */
    @Test
    fun transactionsDeeplinkShowsTheLoadedFeed() {
        val server = BankFeedServerStandIn.start(0)
        // The finally block stops the server even when an assertion fails or the wait times out.
        try {
            // Two agreements are seeded so the test can show that only a1's transaction reaches
            // the feed.
            server.addTransaction("a1", "regular", """{"log_id":"t1"}""")
            server.addTransaction("a2", "regular", """{"log_id":"t2"}""")
            val deeplink = DeeplinkUris.parseDeeplink(Uri.parse("exampleapp://screen.open/transactions?agreement_id=a1"), isInternal = false)!!
            val feed = open(YandexBankSdkScreenIntent.Deeplink(deeplink)).get().supportFragmentManager.findFragmentByTag(BankSdkScreenFragment.TAG)!!
            assertEquals("TransactionsFeedFragment", feed.javaClass.simpleName)
            val adapter = feed.requireView().requireViewById<RecyclerView>(R.id.recyclerView).adapter as DelegationAdapter<*>
            // The feed fills asynchronously, so the loop alternates looper idles, which deliver
            // posted results, with 10 ms sleeps for at most ten seconds.
            val deadline = System.currentTimeMillis() + 10_000
            while (adapter.items.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // single() throws unless exactly one item arrived, which rules out a2's transaction;
            // the card is the raw JSON given to addTransaction.
            assertEquals("""{"log_id":"t1"}""", (adapter.items.single() as TransactionItem).divData.card)
        } finally {
            server.stop()
        }
    }
}
