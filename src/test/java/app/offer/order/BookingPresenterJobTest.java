package app.offer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.model.entity.Offer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.carousel.adapter.OfferListAdapter;
import app.drive.fueling.RidePresenter;
import app.main.ActiveRidePresenter;
import stub.api.ApiState;
import stub.api.Ride;

/** Job 17: a car chosen on the map, its offers on the car card, "book" reserves the car and the panel follows. */
@RunWith(RobolectricTestRunner.class)
public class BookingPresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "booking-key";

    @Test
    public void bookOnCarCardReservesTheCar() throws Exception {
        ApiState.Account account = host.registeredAccount(KEY);
        host.server.state.addCar(JobHost.car("car-1", "a001aa77", 55.7512, 37.6184));
        ActiveRidePresenter map = JobHost.openMap(KEY);

        OfferListAdapter offers = JobHost.tapCar(map, "car-1").carPreviewPresenter.carView.offersAdapter;
        JobHost.waitFor(() -> offers.offerList != null && !offers.offerList.offers.isEmpty());
        Offer offer = offers.offerList.offers.get(0);
        offers.onOrder.invoke(offer, null);

        JobHost.waitFor(() -> map.getCurrentScreen() instanceof RidePresenter);
        assertNotNull(account.ride);
        assertEquals(Ride.RESERVATION, account.ride.state);
        assertEquals("car-1", account.ride.car.optString("id"));
        assertTrue(map.getCurrentScreen().active);
    }
}
