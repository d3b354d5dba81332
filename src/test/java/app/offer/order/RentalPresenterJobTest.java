/*
 * Gives the account a "finish_rental" warning and opens its ride. The test then taps the driving
 * panel's finish control, confirms with "yes" and dismisses the warning by its "Got it" button. It
 * waits for the server ride to be finished, not cancelled, and for the trip route overlay to
 * replace the driving panel.
 */
package app.offer.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.yandex.mobile.drive.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.drive.fueling.DrivePresenter;
import app.main.ActiveRidePresenter;
import app.trip.route.TripRouteOverlay;
import stub.api.ApiState;

/**
 * Finishing the rental from the ride panel shows the server's warning first; past it the rental ends on the
 * server and the ride panel goes.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalPresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "finish-key";

    @Test
    public void finishEndsTheRental() throws Exception {
        ApiState.Account account = host.registeredAccount(KEY);
        // The warning's "button" value is the text the test waits for and taps to get past it.
        account.warnings.put("finish_rental", new JSONArray().put(new JSONObject().put("type", "common_bbcode")
                .put("id", "w-things").put("title", "Your things").put("body", "Take them with you").put("button", "Got it")));
        ActiveRidePresenter map = host.openRide(KEY);

        // The finish control is the cancel view of cancelBlock; the assertion below shows that
        // this path finishes the ride instead of cancelling it.
        View finish = ((DrivePresenter) map.getCurrentScreen()).drivingView.cancelBlock.getCancel();
        JobHost.scrollTo(finish);
        JobHost.tap(finish);
        JobHost.tapAlertButton(map.getActivity(), R.string.yes);
        JobHost.waitFor(() -> JobHost.texts(map.getActivity().getWindow().getDecorView()).contains("Got it"));
        JobHost.tapText(map.getActivity().getWindow().getDecorView(), "Got it");
        // The server flag and the screen change separately, so both are polled in one condition.
        JobHost.waitFor(() -> account.ride.finished && !(map.getCurrentScreen() instanceof DrivePresenter));
        assertFalse(account.ride.cancelled);
        // The trip's route and summary come up once the trip is loaded.
        JobHost.waitFor(() -> map.getCurrentScreen() instanceof TripRouteOverlay && map.getCurrentScreen().active);
        // The overlay counts as ready only once it is active and has a map.
        assertTrue(map.getCurrentScreen().getMap() != null);
    }
}
