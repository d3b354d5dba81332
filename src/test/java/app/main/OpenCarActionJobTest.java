package app.main;

import static org.junit.Assert.assertEquals;

import com.yandex.mobile.drive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.accept.AcceptancePresenter;
import app.drive.fueling.DrivePresenter;
import app.drive.fueling.RidePresenter;
import stub.api.ApiState;
import stub.api.ApiStubServer;
import stub.api.Ride;

/** Job 21: accepting the car starts the ride; closing the car parks it, opening it rides on. */
@RunWith(RobolectricTestRunner.class)
public class OpenCarActionJobTest {
    private static final String KEY = "open-close-key";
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
    public void startRideCloseAndOpenTheCar() {
        ApiState.Account account = MapJobs.registeredAccount(server, KEY);
        MapJobs.book(server, KEY, "car-1");
        MapJobs.evolve(server, KEY, Ride.ACCEPTANCE);
        ActiveRidePresenter map = MapJobs.openMap(KEY);

        ((AcceptancePresenter) map.getCurrentScreen()).contentView.getOnFast().invoke();
        MapJobs.await("the ride panel", () -> map.getCurrentScreen() instanceof DrivePresenter);
        assertEquals(Ride.RIDING, account.ride.state);

        ((DrivePresenter) map.getCurrentScreen()).onParkingClick();
        MapJobs.tapAlertButton(map.getActivity(), R.string.yes);
        MapJobs.await("the parked car", () -> Ride.PARKING.equals(account.ride.state) && map.getCurrentScreen() instanceof RidePresenter);

        ((RidePresenter) map.getCurrentScreen()).onCarClick();
        MapJobs.tapAlertButton(map.getActivity(), R.string.yes);
        MapJobs.await("the ride again", () -> Ride.RIDING.equals(account.ride.state) && map.getCurrentScreen() instanceof DrivePresenter);
    }
}
