package app.accept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.drive.fueling.RidePresenter;
import app.main.ActiveRidePresenter;
import app.main.MapJobs;
import app.ui.carmap.CarMapPresenter;
import stub.api.ApiState;
import stub.api.ApiStubServer;
import stub.api.Ride;

/** Job 20: the reserved car is opened for acceptance, the acceptance panel shows, and cancelling it ends the booking. */
@RunWith(RobolectricTestRunner.class)
public class AcceptancePresenterJobTest {
    private static final String KEY = "acceptance-key";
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
    public void acceptanceStartsAndIsCancelled() {
        ApiState.Account account = MapJobs.registeredAccount(server, KEY);
        MapJobs.book(server, KEY, "car-1");
        ActiveRidePresenter map = MapJobs.openMap(KEY);

        ((RidePresenter) map.getCurrentScreen()).onCarClick();
        MapJobs.tapAlertButton(map.getActivity(), R.string.yes);
        MapJobs.await("the acceptance panel", () -> map.getCurrentScreen() instanceof AcceptancePresenter);
        assertEquals(Ride.ACCEPTANCE, account.ride.state);

        ((AcceptancePresenter) map.getCurrentScreen()).contentView.getOnCancel().invoke();
        MapJobs.tapAlertButton(map.getActivity(), R.string.yes);
        MapJobs.await("the car map", () -> map.getCurrentScreen() instanceof CarMapPresenter);
        assertTrue(account.ride.finished);
        assertTrue(account.ride.cancelled);
    }
}
