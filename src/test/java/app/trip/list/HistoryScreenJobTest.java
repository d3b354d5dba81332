package app.trip.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import d.a.a.a.j.user.UserId;
import kotlin.Unit;
import stub.api.Ride;
import ui.feedmenu.TripsMenuItem;

/** Job 27: the side menu's trips item opens the trip history, which lists the user's finished rides. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void tripsMenuListsFinishedRides() throws Exception {
        host.server.state.models.put("kia_rio", new JSONObject().put("code", "kia_rio").put("name", "Kia Rio").put("short_name", "Rio"));
        JSONObject offer = new JSONObject()
                .put("offer_id", "o1")
                .put("car_info", new JSONObject().put("id", "c1").put("number", "a123bc777").put("model_id", "kia_rio"))
                .put("user_position", "37.60 55.75")
                .put("finish", "37.65 55.76")
                .put("prices", new JSONObject().put("riding", 900).put("parking", 300));
        Ride ride = Ride.past(host.server.state.account("key-27"), offer, System.currentTimeMillis() / 1000.0 - 7200, 600);

        JobHost.launch();
        JobHost.signIn("key-27");
        new TripsMenuItem(new WeakReference<>(JobHost.top()), new UserId("u27"), null, null).onClick(() -> Unit.INSTANCE);
        JobHost.waitFor(() -> JobHost.top() instanceof HistoryScreen && !((HistoryScreen) JobHost.top()).trips.isEmpty());

        HistoryScreen screen = (HistoryScreen) JobHost.top();
        assertEquals(1, screen.trips.size());
        assertEquals(ride.sessionId, screen.trips.get(0).sessionId);
        assertTrue(screen.adapter.getItemCount() > 0);

        // a tap on the trip's cell opens its details with the track the server has
        JobHost.waitFor(() -> cell(screen) != null);
        JobHost.tap(cell(screen).itemView);
        JobHost.waitFor(() -> JobHost.top() instanceof TripDetailsView);
    }

    private static app.trip.list.map.TripViewHolder cell(HistoryScreen screen) {
        for (int i = 0; i < screen.tripsList.getChildCount(); i++) {
            Object holder = screen.tripsList.getChildViewHolder(screen.tripsList.getChildAt(i));
            if (holder instanceof app.trip.list.map.TripViewHolder) {
                return (app.trip.list.map.TripViewHolder) holder;
            }
        }
        return null;
    }
}
