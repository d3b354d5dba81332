/*
 * Starts from an account that is already riding and opens the tariff switch from the driving
 * panel. Offer cards are found with BookingPresenterJobTest.offerCard, which searches the view
 * that OfferSwitchManager.getOfferView returns for the panel's state controller. That search
 * matches a shown card whose offer is, or is not, a fixed-price one. One test orders a per-minute
 * offer and checks that the server ride took its id and recorded billing before the switch. The
 * other brings the fixed-price card to the middle, confirms its detail sheet and checks that the
 * ride's offer type became fix_point.
 */
package app.offer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.yandex.mobile.drive.model.entity.Offer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.address.picker.OfferDetailView;
import app.address.picker.OfferMapPresenter;
import app.drive.fueling.DrivePresenter;
import app.main.ActiveRidePresenter;
import app.offers.brief.OfferCardView;
import stub.api.ApiState;
import stub.api.Ride;

/** During the ride the tariffs of the car are offered, and the one chosen becomes the ride's tariff. */
@RunWith(RobolectricTestRunner.class)
public class OfferSwitchManagerJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "switch-key";

    @Test
    public void tariffIsSwitchedDuringTheRide() {
        ApiState.Account account = host.registeredAccount(KEY);
        // openRide leaves the driving panel as the current screen, which the cast below relies on.
        ActiveRidePresenter map = host.openRide(KEY);
        DrivePresenter panel = (DrivePresenter) map.getCurrentScreen();

        JobHost.scrollTo(panel.drivingView.switchText);
        JobHost.tap(panel.drivingView.switchText);
        // The carousel fills only after the server answers, so the test polls until a shown
        // per-minute card (fixPoint false) exists before it reads one.
        JobHost.waitFor(() -> BookingPresenterJobTest.offerCard(OfferSwitchManager.getOfferView(panel.stateController), false) != null);
        OfferCardView card = BookingPresenterJobTest.offerCard(OfferSwitchManager.getOfferView(panel.stateController), false);
        // The offer is kept so its id can be compared with the server ride's offer_id after the
        // press.
        Offer offer = card.offer;
        JobHost.press(card.orderButton);

        // The ride counts as switched once the server ride's offer_id equals the chosen offer's
        // id; the state stays RIDING throughout.
        JobHost.waitFor(() -> offer.id.equals(account.ride.offer.optString("offer_id")));
        assertEquals(Ride.RIDING, account.ride.state);
        assertTrue(account.ride.offer.has("billed_before_switch"));
    }

    @Test
    public void fixedPriceSheetOfTheSwitchIsShownAndSwitches() {
        ApiState.Account account = host.registeredAccount(KEY);
        ActiveRidePresenter map = host.openRide(KEY);
        DrivePresenter panel = (DrivePresenter) map.getCurrentScreen();
        JobHost.userAt(55.7500, 37.6170);

        JobHost.scrollTo(panel.drivingView.switchText);
        JobHost.tap(panel.drivingView.switchText);
        View carousel = OfferSwitchManager.getOfferView(panel.stateController);
        JobHost.waitFor(() -> BookingPresenterJobTest.offerCard(carousel, true) != null);
        // The fixed-price card peeks beside the minutes: a finger on its edge brings it to the middle.
        OfferCardView fix = BookingPresenterJobTest.offerCard(carousel, true);
        // The press lands 30 px in from the card's right edge at half its height, the part that
        // peeks out; a card 300 px wide is pressed at x = 270.
        JobHost.press(fix, fix.getWidth() - 30, fix.getHeight() / 2f);
        // The test waits for the order button to be enabled as its sign that the card has reached
        // the middle.
        JobHost.waitFor(fix.orderButton::isEnabled);
        JobHost.press(fix.orderButton);

        // The fixed-price sheet comes up priced to the car's point, its price on screen; its Book switches the ride to it.
        OfferDetailView detail = JobHost.find(((OfferMapPresenter) map.rideView.getFixPointController()).view, OfferDetailView.class);
        // The sheet counts as ready once its price text is non-empty and its confirm view is
        // enabled.
        JobHost.waitFor(() -> detail.getPriceView().length() > 0 && detail.getConfirmView().isEnabled());
        JobHost.onScreen(detail.getPriceView());
        JobHost.tap(detail.getConfirmView());
        // The switch is done once the server ride's offer type reads "fix_point".
        JobHost.waitFor(() -> "fix_point".equals(account.ride.offer.optString("type")));
        assertEquals(Ride.RIDING, account.ride.state);
    }
}
