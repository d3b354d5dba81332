package app.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.cards.CarMapView;
import app.carousel.adapter.ClusterListAdapter;
import app.main.ActiveRidePresenter;
import app.ui.carmap.CarMapPresenter;

/** Job 11: cars standing close together get the shortcut with their count; a tap opens the list sheet of those cars. */
@RunWith(RobolectricTestRunner.class)
public class ClusterSheetJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "map-key";

    @Before
    public void setUp() throws Exception {
        host.registeredAccount(KEY);
        host.server.state.addCar(JobHost.car("car-1", "a001aa77", 55.75120, 37.61840));
        host.server.state.addCar(JobHost.car("car-2", "b002bb77", 55.75121, 37.61841));
    }

    @Test
    public void shortcutOpensSheetOfNearbyCars() {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        JobHost.userAt(55.7500, 37.6170);
        CarMapView map = (CarMapView) screen.rideView.getMap();
        JobHost.zoomInAndFindCar(map, "car-2");
        ClusterShortcutPresenter shortcut = ((CarMapPresenter) screen.getCurrentScreen()).clusterLayer;
        JobHost.waitFor(() -> shortcut.shortcutView.getVisibility() == View.VISIBLE && shortcut.cars.size() == 2);

        JobHost.tap(shortcut.shortcutView);
        ClusterSheet sheet = screen.rideView.clusterLayer;
        RecyclerView list = find(sheet, RecyclerView.class);
        JobHost.waitFor(() -> sheet.isOpen() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(sheet.isOpen());
        // The two cars with their walking time from the user, a divider between them.
        ClusterListAdapter adapter = (ClusterListAdapter) list.getAdapter();
        assertEquals(2, adapter.clusters.size());
        assertEquals(3, adapter.getItemCount());
        assertEquals(Integer.valueOf(1), adapter.clusters.get(0).distance);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Cars apart from each other on the screen get no shortcut. */
    @Test
    public void carsApartGetNoShortcut() throws Exception {
        host.server.state.addCar(JobHost.car("car-3", "c003cc77", 55.7300, 37.5800));
        host.server.state.addCar(JobHost.car("car-4", "d004dd77", 55.7330, 37.5850));
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        CarMapView map = (CarMapView) screen.rideView.getMap();
        // In view: two cars some hundred metres apart, away from the close pair.
        map.moveTo(new com.yandex.mapkit.geometry.Point(55.7315, 37.5825), 14f, false, null);
        JobHost.zoomInAndFindCar(map, "car-3");
        JobHost.zoomInAndFindCar(map, "car-4");
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            JobHost.idleFor(500);
        }
        ClusterShortcutPresenter shortcut = ((CarMapPresenter) screen.getCurrentScreen()).clusterLayer;
        assertEquals(View.GONE, shortcut.shortcutView.getVisibility());
    }
}
