package app.trip.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.JobHost;
import app.drive.common.AppPrefs;
import app.feedback.ui.FeedbackOptionView;
import app.location.ui.SupportCloseView;
import app.main.ActiveRidePresenter;
import app.main.FinishSessionAction;
import app.main.MapJobFixture;
import app.main.MapJobs;
import stub.api.Ride;

/** Job 26: after a finished ride the route panel shows the trip; the user picks a feedback tag and sends it. */
@RunWith(RobolectricTestRunner.class)
public class TripRouteOverlayJobTest {
    private MapJobFixture app;

    @Before
    public void setUp() throws Exception {
        app = new MapJobFixture();
        app.server.state.models.put("kia_rio", new JSONObject().put("code", "kia_rio").put("name", "Kia Rio").put("short_name", "Rio"));
        app.server.state.addCar(MapJobFixture.car("car-1", "a001aa77", 55.7512, 37.6184));
        app.account.options.put("feedbacks", new JSONArray()
                .put(new JSONObject().put("id", "fb-clean").put("text", "Clean car").put("tag", "clean_car")));
        // Booked where the user stood (the booking's user_position): the trip's track starts there.
        String offerId = MapJobs.call(app.server, MapJobFixture.KEY, "POST",
                "/api/yandex/offers/create?car_number=car-1&user_position=37.6184%2055.7512", "")
                .getJSONArray("offers").getJSONObject(0).getString("offer_id");
        MapJobs.call(app.server, MapJobFixture.KEY, "POST", "/api/yandex/offers/book",
                new JSONObject().put("offer_id", offerId).toString());
        for (String next : new String[] {Ride.ACCEPTANCE, Ride.RIDING}) {
            MapJobs.call(app.server, MapJobFixture.KEY, "POST", "/api/yandex/tag/evolve",
                    new JSONObject().put("tag_name", next).toString());
        }
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void finishedRideSendsChosenFeedbackTag() {
        ActiveRidePresenter screen = app.openMap();
        // The drive panel's finish, once the user confirms it.
        new FinishSessionAction(screen, AppPrefs.INSTANCE.getSession()).invoke();
        MapJobFixture.waitFor(() -> app.account.ride.finished);
        MapJobFixture.waitFor(() -> screen.getCurrentScreen() instanceof TripRouteOverlay);
        assertTrue(app.account.ride.finished);
        TripRouteOverlay overlay = (TripRouteOverlay) screen.getCurrentScreen();
        // The ride's track is drawn on the map.
        assertTrue(!overlay.routeItems.isEmpty());
        View panel = overlay.feedbackView.detailsPanel;
        MapJobFixture.waitFor(() -> first(panel, FeedbackOptionView.class) != null);
        JobHost.tap(first(panel, FeedbackOptionView.class));
        JobHost.tap(first(panel, SupportCloseView.class).cancelButton);
        String session = app.account.ride.sessionId;
        MapJobFixture.waitFor(() -> stub.api.FeedbackSent.tags(app.account, session) != null);
        assertEquals(Collections.singletonList("clean_car"), stub.api.FeedbackSent.tags(app.account, session));
        // The server's thanks show in the app's alert.
        MapJobFixture.waitFor(() -> MapJobs.texts(app.activity.getAlertDialog2().getAlertView()).contains("Thank you for your feedback"));
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
