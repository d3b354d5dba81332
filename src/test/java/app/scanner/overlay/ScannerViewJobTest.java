package app.scanner.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.map.MapView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import app.cards.MapScreen;
import app.main.ActiveRidePresenter;
import app.ui.carmap.CarMapPresenter;

import stub.api.ApiState;

/**
 * The side menu's radar item opens the radar set-up on the radar map style; its start button starts the radar
 * on the server with the set-up's walk and wait and, its auto booking switched off, as a search only; the running
 * radar offers its stop; the back key returns to the side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerViewJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "map-key";
    private ApiState.Account account;

    @Before
    public void setUp() throws Exception {
        account = host.registeredAccount(KEY);
    }

    @Test
    public void radarStartsFromMenu() {
        ActiveRidePresenter screen = openRadarFromMenu();
        assertEquals(MapScreen.MapStyle.Radar, ((MapView) screen.rideView.getMap()).getMapStyle());
        Object setUpPanel = screen.getCurrentScreen();
        // The start does nothing until the map has placed the scan area: the user waits for it.
        ScannerSetupView setUp = setUpWithScanArea(screen);
        // The set-up's summary opens its settings; "When to start" opens its picker (a second tap closes it), and so
        // does "How long to search"; auto booking is switched off.
        JobHost.tap(setUp.findViewCached(ViewIds.preferencesStatus));
        JobHost.settle();
        JobHost.tapText(setUp, setUp.getContext().getString(R.string.radar_start_time));
        JobHost.onScreen(setUp.findViewCached(ViewIds.startTimestampPicker));
        JobHost.tapText(setUp, setUp.getContext().getString(R.string.radar_start_time));
        JobHost.tapText(setUp, setUp.getContext().getString(R.string.radar_await_time));
        JobHost.onScreen(setUp.findViewCached(ViewIds.awaitTimePicker));
        JobHost.tapText(setUp, setUp.getContext().getString(R.string.radar_await_time));
        JobHost.tapText(setUp, "auto booking");
        JobHost.tap(screen.getActivity().findViewById(ViewIds.startScanner));
        JobHost.waitFor(() -> account.scanner != null);
        assertEquals("search", account.scanner.optString("action"));
        // The radar looks around the point the set-up shows, the user's, for the walk and the time the set-up
        // offers (10 and 30 minutes, untouched).
        assertEquals("37.617 55.75", account.scanner.optString("position"));
        assertEquals(600, account.scanner.optLong("walk_duration"));
        assertEquals(1800, account.scanner.optLong("deadline") - System.currentTimeMillis() / 1000, 60);
        // The map's panel starts over with the menu peeking; the radar, tapped there, runs and offers its stop at once.
        JobHost.waitFor(() -> screen.getCurrentScreen() != setUpPanel);
        JobHost.settle();
        JobHost.tapMenuItem(screen, R.string.feed_menu_item_radar);
        JobHost.idle();
        assertTrue(screen.getActivity().findViewById(ViewIds.stopScanner) != null
                && screen.getActivity().findViewById(ViewIds.stopScanner).isShown());
        // The back key closes the radar: the map leaves the radar's style and the side menu shows again.
        JobHost.settle();
        screen.getActivity().onBackPressed();
        JobHost.waitFor(() -> ((MapView) screen.rideView.getMap()).getMapStyle() == MapScreen.MapStyle.Default);
        JobHost.onScreen(JobHost.openSideMenu(screen));
    }

    /** The start shows the server's radar warning, not the booking one; its button goes on with the start. */
    @Test
    public void radarStartShowsTheRadarWarning() throws Exception {
        account.warnings.put("before_booking", new JSONArray().put(new JSONObject().put("type", "common_bbcode")
                .put("id", "w-book").put("title", "Booking rules").put("body", "Before booking").put("button", "Understood")));
        account.warnings.put("before_radar", new JSONArray().put(new JSONObject().put("type", "common_bbcode")
                .put("id", "w-radar").put("title", "Radar rules").put("body", "Before the radar").put("button", "Got it")));
        ActiveRidePresenter screen = openRadarFromMenu();
        setUpWithScanArea(screen);
        JobHost.tap(screen.getActivity().findViewById(ViewIds.startScanner));
        View decor = screen.getActivity().getWindow().getDecorView();
        JobHost.waitFor(() -> JobHost.texts(decor).contains("Got it") || JobHost.texts(decor).contains("Understood"));
        assertTrue(JobHost.texts(decor).toString(), JobHost.texts(decor).contains("Radar rules"));
        JobHost.tapText(decor, "Got it");
        JobHost.waitFor(() -> account.scanner != null);
    }

    /**
     * "When to start": a slow drag of the day wheel up by three fifths of a row (in steps of a pixel and a half, as
     * a finger moves) and a rest before the finger lifts turns the wheel to tomorrow, as the start's value shows.
     */
    @Test
    public void slowDragOnTheDayWheelPicksTomorrow() {
        ActiveRidePresenter screen = openRadarFromMenu();
        ScannerSetupView setUp = ((CarMapPresenter) screen.getCurrentScreen()).stateManager.carPreviewPresenter.scannerView.scanPanel;
        JobHost.tap(setUp.findViewCached(ViewIds.preferencesStatus));
        JobHost.settle();
        JobHost.tapText(setUp, setUp.getContext().getString(R.string.radar_start_time));
        View day = setUp.findViewCached(ViewIds.startTimestampPicker).findViewById(R.id.day);
        android.graphics.Rect seen = JobHost.onScreen(day);
        float row = day.getResources().getDimension(R.dimen.picker_row_height);
        float x = seen.exactCenterX();
        float y = seen.exactCenterY();
        long time = android.os.SystemClock.uptimeMillis();
        JobHost.finger(day, time, time, MotionEvent.ACTION_DOWN, x, y);
        int steps = Math.round(row * 0.6f / 1.5f);
        for (int i = 1; i <= steps; i++) {
            JobHost.finger(day, time, time + 16L * i, MotionEvent.ACTION_MOVE, x, y - 1.5f * i);
        }
        JobHost.finger(day, time, time + 16L * steps + 300, MotionEvent.ACTION_MOVE, x, y - 1.5f * steps);
        JobHost.finger(day, time, time + 16L * steps + 600, MotionEvent.ACTION_UP, x, y - 1.5f * steps);
        JobHost.settle();
        String value = ((TextView) setUp.findViewCached(ViewIds.startTimestampValue)).getText().toString();
        assertTrue(value, value.startsWith("Tomorrow at "));
    }

    /** The map with the user on it; the side menu's radar item opens the radar's set-up. */
    private static ActiveRidePresenter openRadarFromMenu() {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        JobHost.userAt(55.7500, 37.6170);
        JobHost.tapMenuItem(screen, R.string.feed_menu_item_radar);
        JobHost.waitFor(() -> screen.getActivity().findViewById(ViewIds.startScanner) != null
                && screen.getActivity().findViewById(ViewIds.startScanner).isShown());
        return screen;
    }

    /** The radar's set-up, once the map has placed its scan area (the start does nothing before). */
    private static ScannerSetupView setUpWithScanArea(ActiveRidePresenter screen) {
        ScannerSetupView setUp = ((CarMapPresenter) screen.getCurrentScreen()).stateManager.carPreviewPresenter.scannerView.scanPanel;
        JobHost.waitFor(() -> setUp.getScanCenterProvider() != null
                && ((ScanAreaController) setUp.getScanCenterProvider()).scanArea != null);
        return setUp;
    }
}
