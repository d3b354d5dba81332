package app.cars.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.ColoredPolylineMapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectVisitor;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mobile.drive.view.map.MapView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.main.ActiveRidePresenter;
import app.main.MapPresenter;
import app.ui.carmap.CarMapPresenter;
import stub.api.ApiState;

/**
 * The side menu's zones item shows the service's finish zones on the map, and its panel the vehicle types
 * and the switch of the zones' tips, until the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingLayerControllerJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "map-key";

    @Before
    public void setUp() throws Exception {
        host.registeredAccount(KEY);
        // a zone that the riders may switch on (its style switchable): with it loaded the map is ready
        host.server.state.addZone(new ApiState.Zone("allow", zone("centre", 55.75, 37.61).put("area_style",
                new JSONObject().put("switchable", true).put("fill_color", "#3366ff").put("fill_alpha", 0.3)
                        .put("stroke_color", "#3366ff").put("stroke_alpha", 1).put("stroke_width", 2))
                .put("tooltip", new JSONObject().put("title", "Centre parking").put("message", "Free after 20:00"))));
        host.server.state.addZone(new ApiState.Zone("deny", zone("park", 55.76, 37.63)));
    }

    /** A small square zone around the point, as the API sends zones. */
    static JSONObject zone(String id, double lat, double lon) throws Exception {
        double d = 0.005;
        JSONArray coords = new JSONArray()
                .put(new JSONArray().put(lon - d).put(lat - d)).put(new JSONArray().put(lon + d).put(lat - d))
                .put(new JSONArray().put(lon + d).put(lat + d)).put(new JSONArray().put(lon - d).put(lat + d));
        return new JSONObject().put("id", id).put("title", id).put("type", "default").put("coords", coords)
                .put("center", new JSONArray().put(lon).put(lat));
    }

    @Test
    public void zonesItemDrawsZones() {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        JobHost.tapMenuItem(screen, com.yandex.mobile.drive.R.string.feed_menu_item_zones);
        MapView map = (MapView) screen.rideView.getMap();
        int[] polygons = new int[1];
        JobHost.waitFor(() -> {
            polygons[0] = polygons(map.getParkingLayer());
            return polygons[0] >= 2;
        });
        assertEquals(2, polygons[0]);

        View panel = ((CarMapPresenter) screen.getCurrentScreen()).stateManager.carPreviewPresenter.overlayView.clusterView;
        JobHost.tapText(panel, "Zone tips on the map");
        assertFalse(map.getParking().tooltipsVisible);
        JobHost.waitFor(() -> JobHost.texts(panel).contains("Cars"));
        // Zoomed in on the centre (the user's pinch), the zones' tips switched on again: the centre zone's tip shows.
        map.moveTo(new com.yandex.mapkit.geometry.Point(55.75, 37.61), 14f, false, null);
        JobHost.tapText(panel, "Zone tips on the map");
        View tip = screen.getActivity().findViewById(app.ViewIds.tooltipRoot);
        JobHost.waitFor(tip::isShown);
        JobHost.onScreen(tip);
        assertTrue(JobHost.texts(tip).contains("Centre parking"));
        // The back key closes the zones: they leave the map and the side menu shows again.
        screen.getActivity().onBackPressed();
        JobHost.waitFor(() -> polygons(map.getParkingLayer()) == 0);
        JobHost.onScreen(JobHost.openSideMenu(screen));
    }

    /**
     * The map's start reports its status: the styled zones (drop info) load and make the map ready, and in a ride
     * the strip then offers the parking zones toggle, whose tap shows the ride's hint over the map and the zones on it.
     */
    @Test
    public void mapStartLoadsZonesAndRideStripOffersZonesToggle() {
        ActiveRidePresenter screen = host.openRide(KEY);
        MapView map = (MapView) screen.rideView.getMap();
        JobHost.waitFor(map::isMapReady);
        // the next session refresh hands the ride's session to the map layout, whose strip reads the ready state
        JobHost.idleFor(MapPresenter.REFRESH_INTERVAL);
        View zones = screen.rideView.getDrivingSwitch().parkingButton.getFirst();
        JobHost.waitFor(zones::isShown);
        JobHost.tap(zones);
        assertTrue(screen.rideView.getScroll().getHint().isShown());
        // the zones around the car show on the ride's map
        JobHost.waitFor(() -> polygons(map.getParkingLayer()) >= 2);
        assertEquals(2, polygons(map.getParkingLayer()));
    }

    static int polygons(MapObjectCollection layer) {
        int[] count = new int[1];
        layer.traverse(new MapObjectVisitor() {
            public void onPlacemarkVisited(PlacemarkMapObject placemark) {
            }

            public void onPolylineVisited(PolylineMapObject polyline) {
            }

            public void onColoredPolylineVisited(ColoredPolylineMapObject polyline) {
            }

            public void onPolygonVisited(PolygonMapObject polygon) {
                if (polygon.isVisible()) {
                    count[0]++;
                }
            }

            public void onCircleVisited(CircleMapObject circle) {
            }

            public boolean onCollectionVisitStart(MapObjectCollection collection) {
                return collection.isVisible();
            }

            public void onCollectionVisitEnd(MapObjectCollection collection) {
            }
        });
        return count[0];
    }
}
