package app.quarenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import app.quarenor.dialog.CommonDialog;
import com.yandex.mobile.drive.ClientContainer;
import kotlin.Unit;

/**
 * Job 36: a common (special-offer) landing from the server opens the landing dialog over the map with its title and
 * body; its close cross hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void commonLandingIsShownAndClosedByTheCross() throws Exception {
        host.server.state.account("key-36c").warnings.put(LandingsLoader.EVENT, new JSONArray().put(new JSONObject()
                .put("id", "offer-1").put("type", "common_bbcode").put("closable", true)
                .put("title", "Weekend offer").put("body", "Half price on Saturday").put("button", "Great")
                .put("points", new JSONArray().put("All cars"))));

        ClientContainer activity = JobHost.launch();
        JobHost.signIn("key-36c");
        IntroScreenHost host = new IntroScreenHost(activity.getContainer(), text -> Unit.INSTANCE);
        LandingsLoader loader = new LandingsLoader(host::showLandings, true);
        loader.onStart();
        loader.loadLandings();

        JobHost.waitFor(() -> find(activity.getContainer()) != null);
        CommonDialog dialog = find(activity.getContainer());
        assertEquals("Weekend offer", ((TextView) dialog.findChild(ViewIds.title)).getText().toString());
        assertEquals("Half price on Saturday", ((TextView) dialog.findChild(ViewIds.middle)).getText().toString());

        dialog.findChild(ViewIds.close).performClick();
        JobHost.waitFor(() -> find(activity.getContainer()) == null);
        assertNull(dialog.getParent());
    }

    private static CommonDialog find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CommonDialog) {
                return (CommonDialog) child;
            }
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) {
                return find((ViewGroup) child);
            }
        }
        return null;
    }
}
