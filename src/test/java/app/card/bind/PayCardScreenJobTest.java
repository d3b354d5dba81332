/*
 * Drives the app end to end against the stub server to check that an unpaid past ride is settled
 * from the settings screen. It seeds one account with a finished ride and a bound card, opens
 * settings from the map's side menu, taps the pay button, picks the first listed card and pays. It
 * then waits until the server records the ride's session as paid and the local session stops
 * reporting a debt.
 */
package app.card.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import app.drive.common.AppPrefs;
import app.settings.account.AccountSettingsScreen;
import com.yandex.mobile.drive.R;
import stub.api.Ride;

/** A ride left unpaid shows a pay button in the settings; paying it with a card clears the debt. */
@RunWith(RobolectricTestRunner.class)
public class PayCardScreenJobTest {
    @Rule
    public final JobHost host = new JobHost().withWallet();

    @Test
    public void debtIsPaidWithChosenCard() throws Exception {
        JSONObject offer = new JSONObject()
                .put("offer_id", "o29")
                .put("car_info", new JSONObject().put("id", "c29").put("number", "b290bc777"))
                .put("prices", new JSONObject().put("riding", 900).put("parking", 300));
        // The ride's start is passed in seconds since the epoch, as a double, one hour before now.
        Ride ride = Ride.past(host.registeredAccount("key-29"), offer, System.currentTimeMillis() / 1000.0 - 3600, 600);
        String cardId = host.bindCard("key-29", "5555555555554444");
        // Set before the map opens, so the pay request made later in the test is answered with
        // success.
        host.server.state.setPaymentsSucceed(true);

        JobHost.tapMenuItem(JobHost.openMap("key-29"), R.string.menu_settings);
        assertTrue(AppPrefs.INSTANCE.getSession().hasDebt());
        JobHost.waitFor(() -> JobHost.top() instanceof AccountSettingsScreen);
        View pay = ((AccountSettingsScreen) JobHost.top()).view.findViewById(ViewIds.pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        JobHost.tap(pay);
        // The screen can be on top before its card items have loaded, and Kotlin's first() throws
        // on an empty sequence, so the wait also needs at least one item.
        JobHost.waitFor(() -> JobHost.top() instanceof PayCardScreen
                && kotlin.sequences.SequencesKt.count(((PayCardScreen) JobHost.top()).getCardItems()) > 0);

        PayCardScreen screen = (PayCardScreen) JobHost.top();
        JobHost.tap(kotlin.sequences.SequencesKt.first(screen.getCardItems()));
        JobHost.tap(screen.view.findViewById(ViewIds.pay));
        JobHost.waitFor(() -> host.server.state.account("key-29").paidSessions.contains(ride.sessionId)
                && !AppPrefs.INSTANCE.getSession().hasDebt());
        // Ties the tapped first item to the card bound above, since paying makes it the account's
        // payment method.
        assertEquals(cardId, host.server.state.account("key-29").paymethodId);
        assertFalse(AppPrefs.INSTANCE.getSession().hasDebt());
    }
}
