package app.offer.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.drive.fueling.DrivePresenter;
import app.main.ActiveRidePresenter;
import app.main.MapJobs;
import app.trip.route.TripRouteOverlay;
import stub.api.ApiState;
import stub.api.ApiStubServer;
import stub.api.Ride;

/** Job 25: finishing the rental from the ride panel ends it on the server and the ride panel goes. */
@RunWith(RobolectricTestRunner.class)
public class RentalPresenterJobTest {
    private static final String KEY = "finish-key";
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
    public void finishEndsTheRental() {
        ApiState.Account account = MapJobs.registeredAccount(server, KEY);
        MapJobs.book(server, KEY, "car-1");
        MapJobs.evolve(server, KEY, Ride.ACCEPTANCE);
        MapJobs.evolve(server, KEY, Ride.RIDING);
        ActiveRidePresenter map = MapJobs.openMap(KEY);

        ((DrivePresenter) map.getCurrentScreen()).onCancelClick();
        MapJobs.tapAlertButton(map.getActivity(), R.string.yes);
        MapJobs.await("the end of the rental", () -> account.ride.finished && !(map.getCurrentScreen() instanceof DrivePresenter));
        assertFalse(account.ride.cancelled);
        // The trip's route and summary come up once the trip is loaded.
        MapJobs.await("the trip summary", () -> map.getCurrentScreen() instanceof TripRouteOverlay && map.getCurrentScreen().active);
        assertTrue(map.getCurrentScreen().getMap() != null);
    }
}
