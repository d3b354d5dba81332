package app.quarenor;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.promo.dialog.NightDialog;
import com.yandex.mobile.drive.ClientContainer;
import kotlin.Unit;

/**
 * Job 36: the landings the server has for the user are loaded and shown as special-offer dialogs over the map, wired as
 * ActiveRidePresenter wires them (LandingsLoader into IntroScreenHost); a shown landing is reported to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroScreenHostJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void serverLandingIsShownAndReported() throws Exception {
        host.server.state.account("key-36").warnings.put(LandingsLoader.EVENT, new JSONArray().put(new JSONObject()
                .put("id", "night-1").put("type", "night_parking_restricted")
                .put("title", "Night parking").put("body", "Parking is restricted at night").put("button", "Got it")));

        ClientContainer activity = JobHost.launch();
        JobHost.signIn("key-36");
        IntroScreenHost host = new IntroScreenHost(activity.getContainer(), text -> Unit.INSTANCE);
        LandingsLoader loader = new LandingsLoader(host::showLandings, true);
        loader.onStart();
        loader.loadLandings();

        JobHost.waitFor(() -> find(activity.getContainer()) != null
                && this.host.server.state.account("key-36").acceptedLandings.contains("night-1"));
        assertTrue(find(activity.getContainer()).isAttachedToWindow());
    }

    private static NightDialog find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NightDialog) {
                return (NightDialog) child;
            }
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) {
                return find((ViewGroup) child);
            }
        }
        return null;
    }
}
