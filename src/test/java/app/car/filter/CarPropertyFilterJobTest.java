package app.car.filter;

import static org.junit.Assert.assertEquals;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mobile.drive.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.car.preview.PreviewContainer;
import app.cards.CarMapView;
import app.main.ActiveRidePresenter;
import app.ui.carmap.CarMapPresenter;

/**
 * A filter picked in the side menu's filters leaves only the matching cars on the map; "Clear all" shows them
 * all again; back returns to the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CarPropertyFilterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "map-key";

    @Before
    public void setUp() throws Exception {
        host.registeredAccount(KEY);
        host.server.state.carFilters.add(new JSONObject().put("id", 7).put("name", "kia").put("text", "Kia Rio"));
        host.server.state.addCar(JobHost.car("car-1", "a001aa77", 55.7512, 37.6184).put("filters", new JSONArray().put(7)));
        host.server.state.addCar(JobHost.car("car-2", "b002bb77", 55.7530, 37.6200));
    }

    @Test
    public void filterHidesOtherCars() {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        CarMapView map = (CarMapView) screen.rideView.getMap();
        PreviewContainer panel = openFilters(screen, map);
        // the server's filter is offered on the filters panel
        JobHost.waitFor(() -> panel.filterPanel.isShown() && JobHost.texts(panel.filterPanel).contains("Kia Rio"));
        JobHost.tapText(panel.filterPanel, "Kia Rio");

        // wait until the map has applied the filter to the other car
        JobHost.waitFor(() -> Boolean.TRUE.equals(hidden(map, "b002")));
        assertEquals(Boolean.FALSE, hidden(map, "a001"));

        JobHost.tapText(panel.filterPanel, "Clear all");
        JobHost.waitFor(() -> Boolean.FALSE.equals(hidden(map, "b002")));
        // The back key closes the filters: the side menu shows again.
        screen.getActivity().onBackPressed();
        JobHost.onScreen(JobHost.openSideMenu(screen));
    }

    /** The user drags the map while the filters are open: closing them keeps the map where the user left it. */
    @Test
    public void mapPannedInFiltersStaysOnClose() {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        CarMapView map = (CarMapView) screen.rideView.getMap();
        PreviewContainer panel = openFilters(screen, map);
        JobHost.waitFor(() -> panel.currentView == panel.filterPanel && panel.filterPanel.isShown());
        // The renderer moves the camera under the finger and reports the move as a gesture.
        CameraPosition panned = new CameraPosition(new Point(55.70, 37.50), map.getMap().getCameraPosition().getZoom(), 0f, 0f);
        map.getMap().move(panned);
        map.onCameraPositionChanged(map.getMap(), panned, CameraUpdateSource.GESTURES, true);
        screen.getActivity().onBackPressed();
        JobHost.onScreen(JobHost.openSideMenu(screen));
        assertEquals(55.70, map.getMap().getCameraPosition().getTarget().getLatitude(), 1e-6);
    }

    /** Zooms in to the cars and opens the filters from the side menu. */
    private static PreviewContainer openFilters(ActiveRidePresenter screen, CarMapView map) {
        JobHost.zoomInAndFindCar(map, "car-2");
        JobHost.tapMenuItem(screen, R.string.feed_menu_item_filter);
        return ((CarMapPresenter) screen.getCurrentScreen()).stateManager.carPreviewPresenter;
    }

    /** Whether the map hides the pin of the car with the number, by the map's number search. */
    private static Boolean hidden(CarMapView map, String number) {
        Object[] answer = new Object[1];
        JobHost.waitFor(() -> {
            map.findCar(number, (car, hidden) -> {
                answer[0] = car != null ? hidden : null;
                return kotlin.Unit.INSTANCE;
            });
            JobHost.idle();
            return answer[0] != null;
        });
        return (Boolean) answer[0];
    }
}
