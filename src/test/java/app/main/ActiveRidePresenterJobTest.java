package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.model.entity.Car;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.JobHost;
import app.cards.CarMapView;
import app.cards.MapScreen;
import app.map.marker.CarPinBitmap;
import app.map.marker.CarPinProvider;
import app.map.marker.DotPinProvider;
import app.map.marker.SmallCarIcon;
import app.ui.carmap.CarMapPresenter;

/** A verified user lands on the main car map, which shows the server's free cars. */
@RunWith(RobolectricTestRunner.class)
public class ActiveRidePresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "map-key";

    @Before
    public void setUp() throws Exception {
        host.registeredAccount(KEY);
        host.server.state.addCar(JobHost.car("car-1", "a001aa77", 55.7512, 37.6184));
        host.server.state.addCar(JobHost.car("car-2", "b002bb77", 55.7530, 37.6200));
        // Far outside the view: the map asks only for the cars of its visible box.
        host.server.state.addCar(JobHost.car("car-far", "c003cc78", 59.9343, 30.3351));
    }

    @Test
    public void mapScreenShowsServerCars() {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        assertTrue(String.valueOf(screen.getCurrentScreen()), screen.getCurrentScreen() instanceof CarMapPresenter);
        MapScreen map = screen.rideView.getMap();
        // Zoomed out the map shows the cities; the user zooms into the city (the pinch gesture's call).
        map.setZoom(14f);
        // The map's worker answers each search later: a round is judged once both of its answers are in.
        List<String> ids = new CopyOnWriteArrayList<>();
        JobHost.waitFor(() -> {
            ids.clear();
            AtomicInteger answers = new AtomicInteger();
            for (String id : new String[] {"car-1", "car-2"}) {
                map.findCar(id, (car, found) -> {
                    if (car != null) {
                        ids.add(((Car) car).id);
                    }
                    answers.incrementAndGet();
                    return kotlin.Unit.INSTANCE;
                });
            }
            JobHost.waitFor(() -> answers.get() == 2);
            return ids.size() == 2;
        });
        assertEquals(2, ids.size());
        Object[] far = {"unset"};
        map.findCar("car-far", (car, hidden) -> {
            far[0] = car;
            return kotlin.Unit.INSTANCE;
        });
        JobHost.waitFor(() -> !"unset".equals(far[0]));
        assertNull(far[0]);
    }

    /** Zoomed out, the map shows the cities and asks the server for no cars. */
    @Test
    public void zoomedOutMapAsksNoCars() throws Exception {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        MapScreen map = screen.rideView.getMap();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            JobHost.idleFor(1000);
        }
        assertTrue(map.getShowCities());
        Object[] found = {"unset"};
        map.findCar("car-1", (car, hidden) -> {
            found[0] = car;
            return kotlin.Unit.INSTANCE;
        });
        JobHost.waitFor(() -> !"unset".equals(found[0]));
        assertNull(found[0]);
    }

    /** A new fix moves the user's mark; the locator button moves the camera to the last fix. */
    @Test
    public void fixMovesMarkAndLocatorMovesCamera() {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        CarMapView map = (CarMapView) screen.rideView.getMap();
        JobHost.userAt(55.742, 37.655);
        JobHost.userAt(55.742, 37.660);
        Point mark = map.locationMarker.locationPlacemark.getGeometry();
        assertEquals(37.660, mark.getLongitude(), 1e-9);
        assertNotEquals(37.660, map.getMap().getCameraPosition().getTarget().getLongitude(), 1e-3);
        JobHost.waitFor(() -> screen.rideView.getLocatorView().getAlpha() == 1f);
        JobHost.tap(screen.rideView.getLocatorView());
        Point camera = map.getMap().getCameraPosition().getTarget();
        assertEquals(55.742, camera.getLatitude(), 1e-9);
        assertEquals(37.660, camera.getLongitude(), 1e-9);
    }

    /** A car known only by where it will be gets its pin washed white on a copy: the bundled pins of the other cars stay. */
    @Test
    public void futureCarPinIsWashedOnACopy() {
        Car future = new Car();
        future.futures_location = new Car.FutureLocation();
        future.futures_location.lat = 55.7512;
        future.futures_location.lon = 37.6184;
        Bitmap pin = CarPinBitmap.image.copy(CarPinBitmap.image.getConfig(), false);
        Bitmap dot = SmallCarIcon.image.copy(SmallCarIcon.image.getConfig(), false);
        assertNotSame(CarPinBitmap.image, new CarPinProvider(future).getImage());
        assertNotSame(SmallCarIcon.image, new DotPinProvider(future).getImage());
        assertTrue(pin.sameAs(CarPinBitmap.image));
        assertTrue(dot.sameAs(SmallCarIcon.image));
    }
}
