package app.offer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.model.entity.Offer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.carousel.adapter.OfferListAdapter;
import app.drive.fueling.DrivePresenter;
import app.main.ActiveRidePresenter;
import app.main.MapJobs;
import stub.api.ApiState;
import stub.api.ApiStubServer;
import stub.api.Ride;

/** Job 23: during the ride the tariffs of the car are offered, and the one chosen becomes the ride's tariff. */
@RunWith(RobolectricTestRunner.class)
public class OfferSwitchManagerJobTest {
    private static final String KEY = "switch-key";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start();
    }

    @After
    public void tearDown() {
        server.stop();
        MapJobs.clearStack();
    }

    @Test
    public void tariffIsSwitchedDuringTheRide() {
        ApiState.Account account = MapJobs.registeredAccount(server, KEY);
        MapJobs.book(server, KEY, "car-1");
        MapJobs.evolve(server, KEY, Ride.ACCEPTANCE);
        MapJobs.evolve(server, KEY, Ride.RIDING);
        ActiveRidePresenter map = MapJobs.openMap(KEY);
        DrivePresenter panel = (DrivePresenter) map.getCurrentScreen();

        panel.onBlinkClick();
        OfferListAdapter offers = OfferSwitchManager.getOfferView(panel.stateController).offersAdapter;
        MapJobs.await("the car's tariffs", () -> offers.offerList != null && !offers.offerList.offers.isEmpty());
        Offer offer = offers.offerList.offers.get(0);
        offers.onOrder.invoke(offer, null);

        MapJobs.await("the switched tariff", () -> offer.id.equals(account.ride.offer.optString("offer_id")));
        assertEquals(Ride.RIDING, account.ride.state);
        assertTrue(account.ride.offer.has("billed_before_switch"));
    }
}
