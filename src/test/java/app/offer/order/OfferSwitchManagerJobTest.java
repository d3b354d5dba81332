package app.offer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.model.entity.Offer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.drive.fueling.DrivePresenter;
import app.main.ActiveRidePresenter;
import app.offers.brief.OfferCardView;
import stub.api.ApiState;
import stub.api.Ride;

/** Job 23: during the ride the tariffs of the car are offered, and the one chosen becomes the ride's tariff. */
@RunWith(RobolectricTestRunner.class)
public class OfferSwitchManagerJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "switch-key";

    @Test
    public void tariffIsSwitchedDuringTheRide() {
        ApiState.Account account = host.registeredAccount(KEY);
        ActiveRidePresenter map = host.openRide(KEY);
        DrivePresenter panel = (DrivePresenter) map.getCurrentScreen();

        JobHost.scrollTo(panel.drivingView.switchText);
        JobHost.tap(panel.drivingView.switchText);
        JobHost.waitFor(() -> BookingPresenterJobTest.offerCard(OfferSwitchManager.getOfferView(panel.stateController)) != null);
        OfferCardView card = BookingPresenterJobTest.offerCard(OfferSwitchManager.getOfferView(panel.stateController));
        Offer offer = card.offer;
        JobHost.press(card.orderButton);

        JobHost.waitFor(() -> offer.id.equals(account.ride.offer.optString("offer_id")));
        assertEquals(Ride.RIDING, account.ride.state);
        assertTrue(account.ride.offer.has("billed_before_switch"));
    }
}
