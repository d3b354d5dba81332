package app.scanner.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ViewIds;
import app.car.preview.PreviewContainer;
import app.main.ActiveRidePresenter;
import app.main.MapJobFixture;
import app.ui.carmap.CarMapPresenter;
import ui.feedmenu.FeedMenuModelJobTest;
import ui.feedmenu.RadarMenuItem;

/** Job 15: the side menu's radar item opens the radar set-up; its start button starts the radar on the server. */
@RunWith(RobolectricTestRunner.class)
public class ScannerViewJobTest {
    private MapJobFixture app;

    @Before
    public void setUp() throws Exception {
        app = new MapJobFixture();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void radarStartsFromMenu() {
        ActiveRidePresenter screen = app.openMap();
        app.userAt(55.7500, 37.6170);
        PreviewContainer panel = ((CarMapPresenter) screen.getCurrentScreen()).stateManager.carPreviewPresenter;
        View radar = FeedMenuModelJobTest.itemView(panel.menuView.recyclerView, RadarMenuItem.class);
        assertNotNull("no radar row on the menu", radar);
        radar.performClick();
        MapJobFixture.waitFor(() -> app.activity.findViewById(ViewIds.startScanner) != null
                && app.activity.findViewById(ViewIds.startScanner).isShown());
        app.activity.findViewById(ViewIds.startScanner).performClick();
        MapJobFixture.waitFor(() -> app.account.scanner != null);
        // The radar looks around the point the set-up shows, the user's.
        assertEquals("37.617 55.75", app.account.scanner.optString("position"));
    }
}
