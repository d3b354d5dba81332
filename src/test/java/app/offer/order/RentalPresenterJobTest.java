package app.offer.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.drive.fueling.DrivePresenter;
import app.main.ActiveRidePresenter;
import app.trip.route.TripRouteOverlay;
import stub.api.ApiState;

/** Job 25: finishing the rental from the ride panel ends it on the server and the ride panel goes. */
@RunWith(RobolectricTestRunner.class)
public class RentalPresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "finish-key";

    @Test
    public void finishEndsTheRental() {
        ApiState.Account account = host.registeredAccount(KEY);
        ActiveRidePresenter map = host.openRide(KEY);

        ((DrivePresenter) map.getCurrentScreen()).onCancelClick();
        JobHost.tapAlertButton(map.getActivity(), R.string.yes);
        JobHost.waitFor(() -> account.ride.finished && !(map.getCurrentScreen() instanceof DrivePresenter));
        assertFalse(account.ride.cancelled);
        // The trip's route and summary come up once the trip is loaded.
        JobHost.waitFor(() -> map.getCurrentScreen() instanceof TripRouteOverlay && map.getCurrentScreen().active);
        assertTrue(map.getCurrentScreen().getMap() != null);
    }
}
