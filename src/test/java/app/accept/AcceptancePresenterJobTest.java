package app.accept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.drive.fueling.RidePresenter;
import app.main.ActiveRidePresenter;
import app.ui.carmap.CarMapPresenter;
import stub.api.ApiState;
import stub.api.Ride;

/** Job 20: the reserved car is opened for acceptance, the acceptance panel shows, and cancelling it ends the booking. */
@RunWith(RobolectricTestRunner.class)
public class AcceptancePresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "acceptance-key";

    @Test
    public void acceptanceStartsAndIsCancelled() {
        ApiState.Account account = host.registeredAccount(KEY);
        host.book(KEY, "car-1");
        ActiveRidePresenter map = JobHost.openMap(KEY);

        ((RidePresenter) map.getCurrentScreen()).onCarClick();
        JobHost.tapAlertButton(map.getActivity(), R.string.yes);
        JobHost.waitFor(() -> map.getCurrentScreen() instanceof AcceptancePresenter);
        assertEquals(Ride.ACCEPTANCE, account.ride.state);

        ((AcceptancePresenter) map.getCurrentScreen()).contentView.getOnCancel().invoke();
        JobHost.tapAlertButton(map.getActivity(), R.string.yes);
        JobHost.waitFor(() -> map.getCurrentScreen() instanceof CarMapPresenter);
        assertTrue(account.ride.finished);
        assertTrue(account.ride.cancelled);
    }
}
