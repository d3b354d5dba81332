package app.car.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.mobile.drive.model.entity.Car;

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
import ui.feedmenu.FeedMenuModelJobTest;
import ui.feedmenu.FilterMenuItem;

/** Job 13: a filter picked in the side menu's filters leaves only the matching cars on the map. */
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
        JobHost.zoomInAndFindCar(map, "car-2");
        PreviewContainer panel = ((CarMapPresenter) screen.getCurrentScreen()).stateManager.carPreviewPresenter;
        FeedMenuModelJobTest.itemView(panel.menuView.recyclerView, FilterMenuItem.class).performClick();
        JobHost.waitFor(() -> panel.currentView == panel.filterPanel);

        View filters = panel.filterPanel.getFilterView();
        layout(filters);
        View kia = withText(filters, "Kia Rio");
        assertNotNull("the server's filter is not offered", kia);
        clickable(kia).performClick();

        // wait until the map has applied the filter to the other car
        JobHost.waitFor(() -> Boolean.TRUE.equals(hidden(map, "b002")));
        assertEquals(Boolean.FALSE, hidden(map, "a001"));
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

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        JobHost.idle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        View current = view;
        while (current != null && !current.hasOnClickListeners()) {
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return current != null ? current : view;
    }
}
