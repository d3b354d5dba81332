/*
 * Drives the trip history flow end to end under Robolectric. It puts into the host's server state
 * a car model, one finished ride built from an offer, and one fine tied to that ride's session,
 * then opens the side menu from the map. The history list must show exactly that ride, and tapping
 * its cell opens the trip details. The details' fines tab must list the seeded fine, and the
 * fine's details must show its readable article in a dialog. The private cell helper is polled
 * inside waitFor, because rows appear only after the list lays out.
 */
package app.trip.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.resources2.ViewIds;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.trips.ui.Tabs;
import com.yandex.mobile.drive.trips.ui.fines.FinesList;
import stub.api.ApiState;
import stub.api.Ride;

/**
 * The side menu's trips item lists the user's finished rides; a trip's details show its bill and, on the
 * fines tab, the fines the server has for it, and a fine's details open its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void tripDetailsShowBillAndFines() throws Exception {
        // Registered under the same key that openMap is given below, so the screens opened there
        // belong to this account.
        ApiState.Account account = host.registeredAccount("key-27");
        // The offer's car_info points at the model through model_id, so the model is stored under
        // that same id.
        host.server.state.models.put("kia_rio", new JSONObject().put("code", "kia_rio").put("name", "Kia Rio").put("short_name", "Rio"));
        JSONObject offer = new JSONObject().put("name", "Minutes")
                .put("car_info", new JSONObject().put("id", "c1").put("number", "a123bc777").put("model_id", "kia_rio"))
                .put("user_position", "37.60 55.75").put("finish", "37.65 55.76")
                .put("prices", new JSONObject().put("riding", 900).put("parking", 300));
        // The start time is 7200 seconds before now, as epoch seconds in a double, because the
        // milliseconds are divided by 1000.0.
        Ride ride = Ride.past(account, offer, System.currentTimeMillis() / 1000.0 - 7200, 600);
        // The fine is tied to the ride only through order.id equal to the ride's sessionId; its
        // article and readable text are what the fines list and dialog assertions look for.
        account.fines.put(new JSONObject().put("id", "fine-1").put("order", new JSONObject().put("id", ride.sessionId))
                .put("article_koap", "12.9.2").put("article_koap_human_readable", "Speeding by 20-40 km/h").put("sum_to_pay", 500)
                .put("violation_latitude", 55.755).put("violation_longitude", 37.62));

        JobHost.tapMenuItem(JobHost.openMap("key-27"), R.string.menu_previous_drives);
        // Waits for a shown trip cell as well as the screen, because the screen can be on top
        // before its list has bound any row.
        JobHost.waitFor(() -> JobHost.top() instanceof HistoryScreen && cell((HistoryScreen) JobHost.top()) != null);
        HistoryScreen history = (HistoryScreen) JobHost.top();
        // Exactly one trip, carrying the seeded session id, shows that the list holds this
        // account's past ride and nothing else.
        assertEquals(1, history.trips.size());
        assertEquals(ride.sessionId, history.trips.get(0).sessionId);

        // Taps the cell the helper found rather than child 0, so rows that are not TripViewHolder
        // items are skipped.
        JobHost.tap(cell(history));
        JobHost.waitFor(() -> JobHost.top() instanceof TripDetailsView);
        View details = JobHost.top().getView();
        // The bill: ten minutes ridden at 9 a minute.
        assertTrue(JobHost.texts(details.findViewById(ViewIds.order)).contains("Riding"));
        Tabs tabs = details.findViewById(ViewIds.tabs);
        // Switches to the fines tab; the list below is then awaited until it is shown and holds a
        // row.
        JobHost.tap(tabs.getFinesField());
        FinesList fines = details.findViewById(ViewIds.finesList);
        // One row matches the single fine stored for this ride's session.
        JobHost.waitFor(() -> fines.isShown() && fines.getChildCount() == 1);
        assertTrue(JobHost.texts(fines).contains("12.9.2"));
        // fine_details is looked up inside the first row, so it is that fine's own control that is
        // tapped.
        JobHost.tap(fines.getChildAt(0).findViewById(R.id.fine_details));
        // The top is still the details view; the fine opens as a dialog held by this screen, not
        // as a new screen.
        TripDetailsView screen = (TripDetailsView) JobHost.top();
        // getFineDialog is null until the tap has been handled, so the null check comes before
        // isShown.
        JobHost.waitFor(() -> screen.getFineDialog() != null && screen.getFineDialog().isShown());
        assertTrue(JobHost.texts(screen.getFineDialog()).contains("Speeding by 20-40 km/h"));
    }

    /**
     * Returns the first attached child of the trips list that is bound to a TripViewHolder and is
     * shown, or null while there is none, which is why callers poll it.
     */
    private static View cell(HistoryScreen screen) {
        for (int i = 0; i < screen.tripsList.getChildCount(); i++) {
            View child = screen.tripsList.getChildAt(i);
            if (screen.tripsList.getChildViewHolder(child) instanceof app.trip.list.map.TripViewHolder && child.isShown()) {
                return child;
            }
        }
        return null;
    }
}
