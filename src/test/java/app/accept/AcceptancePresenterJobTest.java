package app.accept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.mobile.drive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.accept.views.AcceptView;
import app.accept.views.CheckBadgeView;
import app.drive.fueling.RidePresenter;
import app.main.ActiveRidePresenter;
import app.ui.carmap.CarMapPresenter;
import stub.api.ApiState;
import stub.api.Ride;

/**
 * The reservation panel's "open the car" starts the acceptance; going through its steps without the
 * registration certificate asks whether to cancel, and cancelling ends the booking; with it, the last step's
 * button starts the ride.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptancePresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "acceptance-key";

    /** The booked car's reservation panel: "open the car", confirmed, starts the acceptance, whose steps the summary opens. */
    private AcceptView openAcceptance(ApiState.Account account) {
        host.book(KEY, "car-1");
        ActiveRidePresenter map = JobHost.openMap(KEY);
        JobHost.scrollTo(((RidePresenter) map.getCurrentScreen()).ridePresenter.openBlock);
        JobHost.tap(((RidePresenter) map.getCurrentScreen()).ridePresenter.openBlock);
        JobHost.tapAlertButton(map.getActivity(), R.string.yes);
        JobHost.waitFor(() -> map.getCurrentScreen() instanceof AcceptancePresenter);
        assertEquals(Ride.ACCEPTANCE, account.ride.state);
        AcceptView accept = ((AcceptancePresenter) map.getCurrentScreen()).contentView;
        JobHost.tap(accept.summary.moreView);
        return accept;
    }

    @Test
    public void noCertificateCancelsTheRental() {
        ApiState.Account account = host.registeredAccount(KEY);
        AcceptView accept = openAcceptance(account);
        ActiveRidePresenter map = (ActiveRidePresenter) JobHost.top();
        JobHost.tap(accept.nextButton);
        JobHost.waitFor(() -> badge(accept, "Registration certificate") != null);
        JobHost.tap(badge(accept, "Registration certificate"));
        JobHost.tap(accept.nextButton);
        assertTrue(JobHost.texts(map.getActivity().getAlertDialog().getAlertView())
                .contains(map.getActivity().getString(R.string.certificate_text)));
        JobHost.tapAlertButton(map.getActivity(), R.string.certificate_yes);
        JobHost.waitFor(() -> map.getCurrentScreen() instanceof CarMapPresenter);
        assertTrue(account.ride.finished);
        assertTrue(account.ride.cancelled);
    }

    @Test
    public void stepsEndInStartingTheRide() {
        ApiState.Account account = host.registeredAccount(KEY);
        AcceptView accept = openAcceptance(account);
        // the damage photos' step goes on to the options, whose step goes on to the last one, which starts the ride
        JobHost.tapText(accept, "Next");
        JobHost.waitFor(() -> badge(accept, "Registration certificate") != null);
        JobHost.tapText(accept, "Next");
        JobHost.tapText(accept, "Start the ride");
        JobHost.waitFor(() -> Ride.RIDING.equals(account.ride.state));
    }

    /** The visible option of the acceptance that reads the label, or null. */
    private static CheckBadgeView badge(View view, String label) {
        if (view instanceof CheckBadgeView && view.getVisibility() == View.VISIBLE && label.equals(((CheckBadgeView) view).text)) {
            return (CheckBadgeView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CheckBadgeView found = badge(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
