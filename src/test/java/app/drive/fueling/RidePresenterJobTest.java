package app.drive.fueling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.main.ActiveRidePresenter;
import stub.api.ApiState;

/** Job 18: a reserved car: the panel shows the reservation and its free-time countdown; "heat" starts the engine heating. */
@RunWith(RobolectricTestRunner.class)
public class RidePresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "reservation-key";

    @Test
    public void reservationShowsCountdownAndHeats() {
        ApiState.Account account = host.registeredAccount(KEY);
        host.book(KEY, "car-1");
        ActiveRidePresenter map = JobHost.openMap(KEY);

        assertTrue(String.valueOf(map.getCurrentScreen()), map.getCurrentScreen() instanceof RidePresenter);
        RidePresenter panel = (RidePresenter) map.getCurrentScreen();
        List<String> texts = JobHost.texts(map.getView());
        assertTrue(texts.toString(), texts.contains(map.getView().getContext().getString(R.string.ordered_name)));
        // 20 free minutes, counted down from the booking.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("(19|20):\\d\\d")));

        panel.onHeatClick();
        JobHost.waitFor(() -> "start-heating".equals(account.ride.lastCarAction));
        assertTrue(panel.stopwatchStart != null);
    }
}
