package app.quarenor;

import static org.junit.Assert.assertEquals;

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
import app.main.ActiveRidePresenter;
import app.quarenor.dialog.CommonDialog;
import stub.api.ApiState;

/**
 * A common (special-offer) landing from the server opens the landing dialog over the map with its title and
 * body; its close cross hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void commonLandingIsShownAndClosedByTheCross() throws Exception {
        ApiState.Account account = host.registeredAccount("key-36c");
        account.warnings.put(LandingsLoader.EVENT, new JSONArray().put(new JSONObject()
                .put("id", "offer-1").put("type", "common_bbcode").put("closable", true)
                .put("title", "Weekend offer").put("body", "Half price on Saturday").put("button", "Great")
                .put("points", new JSONArray().put("All cars"))));
        ActiveRidePresenter screen = JobHost.openMap("key-36c");
        // The map loads the landings with a session of a device the server takes for a new one.
        account.deviceStatus = "New";
        ViewGroup overlay = screen.rideView.getOverlayLayout();
        JobHost.waitFor(() -> IntroScreenHostJobTest.find(overlay, CommonDialog.class) != null);
        account.deviceStatus = "Ok";

        CommonDialog dialog = IntroScreenHostJobTest.find(overlay, CommonDialog.class);
        assertEquals("Weekend offer", ((TextView) dialog.findChild(ViewIds.title)).getText().toString());
        assertEquals("Half price on Saturday", ((TextView) dialog.findChild(ViewIds.middle)).getText().toString());
        JobHost.tap(dialog.findChild(ViewIds.close));
        JobHost.waitFor(() -> IntroScreenHostJobTest.find(overlay, CommonDialog.class) == null);
    }
}
