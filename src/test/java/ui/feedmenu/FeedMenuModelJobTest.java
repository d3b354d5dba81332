package ui.feedmenu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.JobHost;
import app.car.preview.PreviewContainer;
import app.car.preview.SideMenuView;
import app.main.ActiveRidePresenter;
import app.offer.order.BookingPresenter;
import app.ui.carmap.CarMapPresenter;

/** Job 12: the map's panel holds the side menu; a tap on one of its items opens that item's screen. */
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
        BookingPresenter booking = ((CarMapPresenter) screen.getCurrentScreen()).stateManager;
        PreviewContainer panel = booking.carPreviewPresenter;
        SideMenuView menu = panel.menuView;
        JobHost.waitFor(() -> menu.adapter.getItemCount() > 0);
        List<Class<?>> kinds = new ArrayList<>();
        for (Object item : menu.adapter.items) {
            kinds.add(item.getClass());
        }
        assertTrue(kinds.toString(), kinds.contains(RadarMenuItem.class) && kinds.contains(FilterMenuItem.class)
                && kinds.contains(ZonesMenuItem.class) && kinds.contains(SettingsMenuItem.class) && kinds.contains(SupportMenuItem.class));

        // The panel's menu gives way to what the tapped item opens: here the car filters.
        assertSame(menu, panel.currentView);
        View filters = itemView(menu.recyclerView, FilterMenuItem.class);
        assertNotNull("no filters row on the menu", filters);
        filters.performClick();
        JobHost.waitFor(() -> panel.currentView == panel.filterPanel);
    }

    /** The row of the menu grid bound to an item of the kind, laid out as the panel lays it out. */
    public static View itemView(RecyclerView grid, Class<?> kind) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        FeedMenuAdapter adapter = (FeedMenuAdapter) grid.getAdapter();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            int position = grid.getChildAdapterPosition(child);
            if (position >= 0 && kind.isInstance(adapter.items.get(position))) {
                return child;
            }
        }
        return null;
    }
}
