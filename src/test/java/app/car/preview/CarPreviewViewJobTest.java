package app.car.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.yandex.mobile.drive.model.entity.Offer;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.main.ActiveRidePresenter;

import stub.api.ApiState;

/**
 * A tap on a car pin opens the car card with the car and the offers the server makes for it, and its payment
 * row the account picker, which names the accounts (the company's with its balance) and picks the one tapped; the card
 * stays open with the offers for the picked account.
 */
@RunWith(RobolectricTestRunner.class)
public class CarPreviewViewJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "map-key";
    private ApiState.Account account;

    @Before
    public void setUp() throws Exception {
        account = host.registeredAccount(KEY);
        account.billingAccounts.put(new JSONObject().put("id", "corp").put("name", "Acme Ltd").put("balance", 500000));
        host.server.state.addCar(JobHost.car("car-1", "a001aa77", 55.7512, 37.6184));
        account.offerDiscounts.put(new org.json.JSONObject().put("id", "weekend").put("title", "Weekend").put("discount", 0.1));
    }

    @Test
    public void pinTapOpensCarCard() {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        CarPreviewView card = JobHost.tapCar(screen, "car-1").carPreviewPresenter.carView;
        // The card shows in the map's sheet with the offers the server made for this car.
        JobHost.waitFor(() -> card.isShown() && card.offersList.isShown() && card.offersList.getChildCount() > 0);
        assertTrue(card.isAttachedToWindow());
        assertEquals("car-1", card.car.id);
        Offer offer = CarPreviewView.getOffersAdapter(card).offerList.offers.get(0);
        assertEquals("Minutes", offer.name);
        assertNotNull(account.offers.get(offer.id));
        // One card an offer: the minutes and the fixed price (which still needs a destination).
        assertEquals(2, CarPreviewView.getOffersAdapter(card).getItemCount());
        // Pulled up, the card shows the user's discount under the tariff.
        JobHost.waitFor(card.discounts::isShown);
        JobHost.scrollTo(card.discounts);
        JobHost.onScreen(card.discounts);

        JobHost.waitFor(card.paymentAccount::isShown);
        JobHost.scrollTo(card.paymentAccount);
        JobHost.tap(card.paymentAccount);
        View picker = screen.getActivity().getAlertDialog().getAlertView();
        assertTrue(JobHost.texts(picker).toString(), JobHost.texts(picker).contains("Acme Ltd\n5000 ₽"));
        JobHost.tapText(picker, "card-" + KEY);
        JobHost.waitFor(() -> ("card-" + KEY).contentEquals(card.paymentAccount.accountNameView.getText()));
        // The card stays open across the refetch and shows the offers the server made for the card's account.
        JobHost.waitFor(() -> card.offersList.isShown() && CarPreviewView.getOffersAdapter(card).offers.stream().anyMatch(made ->
                made.wallets.stream().anyMatch(wallet -> "card".equals(wallet.id) && Boolean.TRUE.equals(wallet.selected))));
        JobHost.onScreen(card.offersList);
    }

    /** A finger that catches the card while it is flung up holds it where caught: it does not slide on to a stop under the finger. */
    @Test
    public void aFingerCatchingTheFlungCardHoldsIt() {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        CarPreviewView card = JobHost.tapCar(screen, "car-1").carPreviewPresenter.carView;
        JobHost.waitFor(() -> card.isShown() && card.offersList.isShown() && card.offersList.getChildCount() > 0);
        JobHost.settle();
        View panel = card;
        while (!(panel instanceof app.map.panel.FlingScrollLayout)) {
            panel = (View) panel.getParent();
        }
        android.graphics.Rect seen = JobHost.onScreen(card.title);
        float x = seen.exactCenterX();
        float y = seen.exactCenterY();
        long now = android.os.SystemClock.uptimeMillis();
        // A quick flick up over the card's title, then at once the finger down again on the moving card, held still.
        JobHost.finger(card, now, now, android.view.MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 5; i++) {
            JobHost.finger(card, now, now + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - i * 40);
        }
        JobHost.finger(card, now, now + 60, android.view.MotionEvent.ACTION_UP, x, y - 200);
        JobHost.finger(card, now + 70, now + 70, android.view.MotionEvent.ACTION_DOWN, x, y - 200);
        int caught = panel.getScrollY();
        JobHost.idleFor(500);
        assertEquals(caught, panel.getScrollY());
        JobHost.finger(card, now + 70, now + 600, android.view.MotionEvent.ACTION_UP, x, y - 200);
    }
}
