package app.quarenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.main.ActiveRidePresenter;
import app.promo.dialog.NightDialog;
import app.promo.dialog.PorscheDialog;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.AlertButtonView;
import stub.api.ApiState;

/**
 * The landings the server has for the user show over the map one after another, each reported to the server
 * (LandingsLoader into IntroScreenHost, as ActiveRidePresenter wires them): a night-parking notice, then the Porsche
 * landing, whose slides fade in before its Done asks for consent and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroScreenHostJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void serverLandingsShowInTurnAndPorscheClosesOnDone() throws Exception {
        ApiState.Account account = host.registeredAccount("key-36");
        account.warnings.put(LandingsLoader.EVENT, new JSONArray()
                .put(new JSONObject().put("id", "night-1").put("type", "night_parking_restricted")
                        .put("title", "Night parking").put("body", "Parking is restricted at night").put("button", "Got it"))
                .put(new JSONObject().put("id", "porsche-1").put("type", "porsche_start")
                        .put("title", "Porsche week").put("body", "A 911 for the weekend")
                        .put("personal_data", new JSONObject().put("message", "Share your name with the dealer?")
                                .put("accept_button", "Share").put("decline_button", "No"))));
        ActiveRidePresenter screen = JobHost.openMap("key-36");
        // What the window manager tells an app whose window is shown (Robolectric's never does): the slides play only then.
        screen.getActivity().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // The map loads the landings with a session of a device the server takes for a new one.
        account.deviceStatus = "New";
        ViewGroup overlay = screen.rideView.getOverlayLayout();
        JobHost.waitFor(() -> find(overlay, NightDialog.class) != null && account.acceptedLandings.contains("night-1"));
        account.deviceStatus = "Ok";

        JobHost.tap(find(overlay, NightDialog.class).findViewById(R.id.done));
        JobHost.waitFor(() -> find(overlay, PorscheDialog.class) != null && find(overlay, NightDialog.class) == null);
        PorscheDialog porsche = find(overlay, PorscheDialog.class);
        assertEquals("Porsche week", porsche.caption.getText().toString());
        // The eight slides fade in one after another; the last one shows the texts and Done.
        JobHost.idleFor(8000);
        JobHost.tap(porsche.done);
        AlertButtonView share = JobHost.findButton(screen.getActivity().getAlertDialog().getAlertView(), "Share");
        assertNotNull("Done asks for consent", share);
        JobHost.tap(share);
        JobHost.waitFor(() -> porsche.getParent() == null && account.acceptedLandings.contains("porsche-1"));
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
