/*
 * Drives one account from a booked car through acceptance, a warning, riding, parking and riding
 * again, checking the stub server's ride state after each step. The JobHost rule supplies the
 * account and server state, and each step taps a view of the current presenter and then polls
 * until the server state and the presenter type both match, since neither changes at once. Booking
 * and moving the ride to acceptance have to happen before the map opens, because the first tap
 * casts the map's current screen to AcceptancePresenter.
 */
package app.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.yandex.mobile.drive.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.accept.AcceptancePresenter;
import app.drive.fueling.DrivePresenter;
import app.drive.fueling.RidePresenter;
import stub.api.ApiState;
import stub.api.Ride;

/**
 * Accepting the car starts the ride once its warning is read; closing the car parks it, and the parked
 * panel's "open the car" rides on.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenCarActionJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "open-close-key";

    @Test
    public void startRideCloseAndOpenTheCar() throws Exception {
        ApiState.Account account = host.registeredAccount(KEY);
        // The warning sits under "before_driving", so it comes up as the ride starts; its "button"
        // value "Got it" is the text the test later waits for and taps.
        account.warnings.put("before_driving", new JSONArray().put(new JSONObject().put("type", "common_bbcode")
                .put("id", "w-belts").put("title", "Fasten the belts").put("body", "Everyone in the car").put("button", "Got it")));
        // The car is booked and the server ride moved to ACCEPTANCE before the map opens, so the
        // map's first screen is the acceptance panel.
        host.book(KEY, "car-1");
        host.evolve(KEY, Ride.ACCEPTANCE);
        ActiveRidePresenter map = JobHost.openMap(KEY);

        JobHost.tap(((AcceptancePresenter) map.getCurrentScreen()).contentView.summary.fastView);
        // The warning before driving shows; its button goes on with the start.
        JobHost.waitFor(() -> JobHost.texts(map.getActivity().getWindow().getDecorView()).contains("Got it"));
        JobHost.tapText(map.getActivity().getWindow().getDecorView(), "Got it");
        JobHost.waitFor(() -> map.getCurrentScreen() instanceof DrivePresenter);
        assertEquals(Ride.RIDING, account.ride.state);

        // Closing the car: tapping this block asks for confirmation, and "yes" in that alert moves
        // the server ride to PARKING.
        View park = ((DrivePresenter) map.getCurrentScreen()).drivingView.futureTitleBlock;
        JobHost.scrollTo(park);
        JobHost.tap(park);
        JobHost.tapAlertButton(map.getActivity(), R.string.yes);
        // Both conditions are polled together because the server state and the panel switch may
        // arrive at different moments.
        JobHost.waitFor(() -> Ride.PARKING.equals(account.ride.state) && map.getCurrentScreen() instanceof RidePresenter);

        // The parked panel's openBlock reopens the car; after its own confirmation the ride goes
        // back to RIDING and the driving panel returns.
        View open = ((RidePresenter) map.getCurrentScreen()).ridePresenter.openBlock;
        JobHost.scrollTo(open);
        JobHost.tap(open);
        JobHost.tapAlertButton(map.getActivity(), R.string.yes);
        JobHost.waitFor(() -> Ride.RIDING.equals(account.ride.state) && map.getCurrentScreen() instanceof DrivePresenter);
    }
}
