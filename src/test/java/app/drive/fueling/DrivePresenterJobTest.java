package app.drive.fueling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.main.ActiveRidePresenter;

/**
 * During the ride the panel shows the ride's cost so far, as the server counts it; the strip's "АЗС" shows the
 * fuel stations on the map; the back key keeps the ride on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DrivePresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "drive-key";

    @Test
    public void ridePanelShowsTheCostAndStations() throws Exception {
        host.server.state.addStation(new JSONObject().put("name", "Partner station 1").put("address", "1 Main street")
                .put("location", "37.6173 55.7558").put("columns", new JSONArray().put(new JSONObject().put("id", "1"))));
        host.registeredAccount(KEY);
        ActiveRidePresenter map = host.openRide(KEY);

        assertTrue(String.valueOf(map.getCurrentScreen()), map.getCurrentScreen() instanceof DrivePresenter);
        List<String> texts = JobHost.texts(map.getView());
        // The first minute of riding at 800 a minute: 8.00.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("8.00")));
        // The back key keeps the ride on screen (the panel points the map's locator at the car).
        map.getActivity().onBackPressed();
        JobHost.idle();
        assertTrue(map.getCurrentScreen() instanceof DrivePresenter && !map.getActivity().isFinishing());

        View stations = map.rideView.getDrivingSwitch().fuelingButton.getFirst();
        JobHost.waitFor(stations::isShown);
        JobHost.tap(stations);
        assertTrue(map.rideView.getMap().getShowStations());
        assertFalse(map.rideView.getScroll().getHint().isShown());
    }
}
