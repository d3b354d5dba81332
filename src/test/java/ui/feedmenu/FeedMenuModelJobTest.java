package ui.feedmenu;

import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.JobHost;
import app.car.preview.PreviewContainer;
import app.main.ActiveRidePresenter;
import app.ui.carmap.CarMapPresenter;

/** The map's panel holds the side menu; a tap on one of its items opens that item's screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedMenuModelJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "map-key";

    @Before
    public void setUp() throws Exception {
        host.registeredAccount(KEY);
    }

    @Test
    public void menuItemTapOpensItsScreen() {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        List<String> items = JobHost.texts(JobHost.openSideMenu(screen));
        for (int title : new int[] {R.string.feed_menu_item_radar, R.string.feed_menu_item_filter, R.string.feed_menu_item_zones,
                R.string.menu_settings, R.string.feed_menu_item_support}) {
            assertTrue(items.toString(), items.contains(screen.getActivity().getString(title)));
        }

        // The panel's menu gives way to what the tapped item opens: here the car filters.
        JobHost.tapMenuItem(screen, R.string.feed_menu_item_filter);
        PreviewContainer panel = ((CarMapPresenter) screen.getCurrentScreen()).stateManager.carPreviewPresenter;
        JobHost.waitFor(() -> panel.currentView == panel.filterPanel && panel.filterPanel.isShown());
    }
}
