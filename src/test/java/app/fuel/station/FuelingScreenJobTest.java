package app.fuel.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.api.ApiConfig;
import app.drive.fueling.DrivePresenter;
import app.welledex.model.FuelingStationMapper;
import app.main.ActiveRidePresenter;
import app.welledex.model.FuelingStation;
import kotlin.Unit;

/** Job 24: during the ride a partner station tapped on the map opens the fueling screen of that station. */
@RunWith(RobolectricTestRunner.class)
public class FuelingScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "fueling-key";

    @Test
    public void stationOpensFuelingScreen() throws Exception {
        host.server.state.addStation(new org.json.JSONObject().put("name", "Partner station 1").put("address", "1 Main street")
                .put("location", "37.6173 55.7558").put("columns", new org.json.JSONArray()
                        .put(new org.json.JSONObject().put("id", "1")).put(new org.json.JSONObject().put("id", "2"))
                        .put(new org.json.JSONObject().put("id", "3"))));
        host.registeredAccount(KEY);
        ActiveRidePresenter map = host.openRide(KEY);
        DrivePresenter panel = (DrivePresenter) map.getCurrentScreen();

        // The stations of the fueling map, as the ride panel loads them for its markers.
        List<FuelingStation> stations = new ArrayList<>();
        ApiConfig.INSTANCE.fetchFuelingMap(answer -> {
            answer.map.stations.forEach(dto -> stations.add(FuelingStationMapper.toFuelingStation(dto)));
            return Unit.INSTANCE;
        });
        JobHost.waitFor(() -> !stations.isEmpty());
        FuelingStation station = stations.get(0);
        // A tap on the station's marker, then on the panel's select button.
        DrivePresenter.showStationOnMap(panel, station);
        // The server says the car stands at the station: its select button shows.
        JobHost.waitFor(() -> DrivePresenter.getStationPanel(panel).readyStation != null);
        DrivePresenter.getStationPanel(panel).selectColumnView.performClick();
        JobHost.idle();

        assertTrue(String.valueOf(JobHost.top()), JobHost.top() instanceof FuelingScreen);
        assertTrue(JobHost.texts(JobHost.top().getView()).contains(station.name));
        assertEquals(3, station.columns.size());
    }
}
