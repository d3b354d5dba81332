package app.fuel.station;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.drive.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.JobHost;
import app.ViewIds;
import app.drive.fueling.DrivePresenter;
import app.main.ActiveRidePresenter;
import stub.api.ApiState;
import stub.api.Ride;

/**
 * During the ride the panel's fuel button shows the partner stations; the station's pin opens its fueling
 * screen, the fueling runs to its end, and "Done" leaves the screen for the ride panel.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelingScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "fueling-key";

    @Test
    public void stationIsFueledAtAndLeft() throws Exception {
        host.server.state.addStation(new JSONObject().put("name", "Partner station 1").put("address", "1 Main street")
                .put("location", "37.6173 55.7558").put("columns", new JSONArray()
                        .put(new JSONObject().put("id", "1")).put(new JSONObject().put("id", "2"))));
        host.server.state.setPaymentsSucceed(true);
        ApiState.Account account = host.registeredAccount(KEY);
        // the rider lets the app have the device's location (no overlay asks for it over the map)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActiveRidePresenter map = host.openRide(KEY);
        DrivePresenter panel = (DrivePresenter) map.getCurrentScreen();

        JobHost.waitFor(() -> panel.drivingView.fuelBlock.getVisibility() == View.VISIBLE);
        JobHost.scrollTo(panel.drivingView.fuelBlock);
        JobHost.tap(panel.drivingView.fuelBlock);
        JobHost.tapStation(map);
        // The server says the car stands at the station: its select button shows.
        JobHost.waitFor(() -> DrivePresenter.getStationPanel(panel).readyStation != null);
        JobHost.tap(DrivePresenter.getStationPanel(panel).selectColumnView);
        JobHost.waitFor(() -> JobHost.top() instanceof FuelingScreen);
        FuelingScreen screen = (FuelingScreen) JobHost.top();
        assertTrue(JobHost.texts(screen.getView()).contains("Partner station 1"));

        JobHost.tap(screen.getView().findViewById(ViewIds.topSwitch));
        TextView done = screen.getView().findViewById(ViewIds.topSwitch);
        String doneText = screen.getView().getContext().getString(R.string.fuel_station_fueling_done);
        JobHost.waitFor(() -> screen.getView().findViewById(ViewIds.waveView).getVisibility() == View.VISIBLE);
        JobHost.waitFor(() -> doneText.contentEquals(done.getText()));
        JobHost.tap(done);
        JobHost.waitFor(() -> !(JobHost.top() instanceof FuelingScreen));

        // The ride panel is back: its "Park the car" is pulled up and tapped.
        JobHost.waitFor(panel.drivingView.futureTitleBlock::isShown);
        JobHost.scrollTo(panel.drivingView.futureTitleBlock);
        JobHost.tap(panel.drivingView.futureTitleBlock);
        JobHost.tapAlertButton(map.getActivity(), R.string.yes);
        JobHost.waitFor(() -> Ride.PARKING.equals(account.ride.state));
    }
}
