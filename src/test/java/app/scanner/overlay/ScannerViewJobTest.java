package app.scanner.overlay;

import static org.junit.Assert.assertEquals;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import app.main.ActiveRidePresenter;

import stub.api.ApiState;

/** Job 15: the side menu's radar item opens the radar set-up; its start button starts the radar on the server. */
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
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        JobHost.userAt(55.7500, 37.6170);
        JobHost.tapMenuItem(screen, com.yandex.mobile.drive.R.string.feed_menu_item_radar);
        JobHost.waitFor(() -> screen.getActivity().findViewById(ViewIds.startScanner) != null
                && screen.getActivity().findViewById(ViewIds.startScanner).isShown());
        // The start does nothing until the map has placed the scan area: the user taps again.
        JobHost.waitFor(() -> {
            if (account.scanner == null) {
                screen.getActivity().findViewById(ViewIds.startScanner).performClick();
            }
            return account.scanner != null;
        });
        // The radar looks around the point the set-up shows, the user's.
        assertEquals("37.617 55.75", account.scanner.optString("position"));
    }
}
