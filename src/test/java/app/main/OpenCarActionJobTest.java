package app.main;

import static org.junit.Assert.assertEquals;

import com.yandex.mobile.drive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.accept.AcceptancePresenter;
import app.drive.fueling.DrivePresenter;
import app.drive.fueling.RidePresenter;
import stub.api.ApiState;
import stub.api.Ride;

/** Job 21: accepting the car starts the ride; closing the car parks it, opening it rides on. */
@RunWith(RobolectricTestRunner.class)
public class OpenCarActionJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "open-close-key";

    @Test
    public void startRideCloseAndOpenTheCar() {
        ApiState.Account account = host.registeredAccount(KEY);
        host.book(KEY, "car-1");
        host.evolve(KEY, Ride.ACCEPTANCE);
        ActiveRidePresenter map = JobHost.openMap(KEY);

        ((AcceptancePresenter) map.getCurrentScreen()).contentView.getOnFast().invoke();
        JobHost.waitFor(() -> map.getCurrentScreen() instanceof DrivePresenter);
        assertEquals(Ride.RIDING, account.ride.state);

        ((DrivePresenter) map.getCurrentScreen()).onParkingClick();
        JobHost.tapAlertButton(map.getActivity(), R.string.yes);
        JobHost.waitFor(() -> Ride.PARKING.equals(account.ride.state) && map.getCurrentScreen() instanceof RidePresenter);

        ((RidePresenter) map.getCurrentScreen()).onCarClick();
        JobHost.tapAlertButton(map.getActivity(), R.string.yes);
        JobHost.waitFor(() -> Ride.RIDING.equals(account.ride.state) && map.getCurrentScreen() instanceof DrivePresenter);
    }
}
