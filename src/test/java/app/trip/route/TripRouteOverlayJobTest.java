package app.trip.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.mobile.drive.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.JobHost;
import app.drive.fueling.DrivePresenter;
import app.feedback.ui.FeedbackOptionView;
import app.location.ui.SupportCloseView;
import app.main.ActiveRidePresenter;
import app.ui.widget.OrderedView;
import stub.api.ApiState;
import stub.api.Ride;

/**
 * After a finished ride the route panel shows the trip (the back key keeps it); the user picks a feedback tag
 * and sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class TripRouteOverlayJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "map-key";
    private ApiState.Account account;

    @Before
    public void setUp() throws Exception {
        account = host.registeredAccount(KEY);
        host.server.state.models.put("kia_rio", new JSONObject().put("code", "kia_rio").put("name", "Kia Rio").put("short_name", "Rio"));
        host.server.state.addCar(JobHost.car("car-1", "a001aa77", 55.7512, 37.6184));
        // The feedback options, of the server's feedback set: a finished ride asks about it.
        account.options.put("feedbacks", new JSONArray().put(new JSONObject().put("id", "fb-clean").put("text", "Clean car")
                .put("tag", "clean_car").put("type", new JSONArray().put("trip_feedback"))));
        // Booked where the user stood (the booking's user_position): the trip's track starts there.
        String offerId = host.call(KEY, "POST",
                "/api/yandex/offers/create?car_number=car-1&user_position=37.6184%2055.7512", "")
                .getJSONArray("offers").getJSONObject(0).getString("offer_id");
        host.call(KEY, "POST", "/api/yandex/offers/book",
                new JSONObject().put("offer_id", offerId).toString());
        for (String next : new String[] {Ride.ACCEPTANCE, Ride.RIDING}) {
            host.call(KEY, "POST", "/api/yandex/tag/evolve",
                    new JSONObject().put("tag_name", next).toString());
        }
    }

    @Test
    public void finishedRideSendsChosenFeedbackTag() {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        // The drive panel's finish, once the user confirms it.
        JobHost.waitFor(() -> screen.getCurrentScreen() instanceof DrivePresenter);
        OrderedView ride = ((DrivePresenter) screen.getCurrentScreen()).drivingView;
        // The ride panel, pulled up, shows how long and how far the user has ridden, and further up the finish.
        JobHost.waitFor(() -> ride.statusBlock.infoView.distanceView.getText().toString().endsWith(" km"));
        JobHost.scrollTo(ride.statusBlock.infoView.distanceView);
        JobHost.onScreen(ride.statusBlock.infoView.distanceView);
        JobHost.scrollTo(ride.cancelBlock.getCancel());
        JobHost.tap(ride.cancelBlock.getCancel());
        JobHost.tapAlertButton(screen.getActivity(), R.string.yes);
        JobHost.waitFor(() -> account.ride.finished);
        JobHost.waitFor(() -> screen.getCurrentScreen() instanceof TripRouteOverlay);
        assertTrue(account.ride.finished);
        TripRouteOverlay overlay = (TripRouteOverlay) screen.getCurrentScreen();
        // The ride's track is drawn on the map.
        assertTrue(!overlay.routeItems.isEmpty());
        // The back key brings the camera back to the trip's route; the summary stays.
        screen.getActivity().onBackPressed();
        JobHost.idle();
        assertEquals(overlay, screen.getCurrentScreen());
        View panel = overlay.feedbackView.detailsPanel;
        JobHost.waitFor(() -> first(panel, FeedbackOptionView.class) != null && first(panel, FeedbackOptionView.class).isShown());
        JobHost.tap(first(panel, FeedbackOptionView.class));
        // Pulled up, the form shows its footer: Close sends the chosen tag.
        View close = first(panel, SupportCloseView.class).cancelButton;
        JobHost.scrollTo(close);
        JobHost.tap(close);
        String session = account.ride.sessionId;
        JobHost.waitFor(() -> stub.api.FeedbackSent.tags(account, session) != null);
        assertEquals(Arrays.asList("trip_feedback", "clean_car"), stub.api.FeedbackSent.tags(account, session));
        // The server's thanks show in the app's alert.
        JobHost.waitFor(() -> JobHost.texts(screen.getActivity().getAlertDialog().getAlertView()).contains("Thank you for your feedback"));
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
