package app.drive.fueling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.main.ActiveRidePresenter;
import app.main.MapJobs;
import stub.api.ApiState;
import stub.api.ApiStubServer;

/** Job 18: a reserved car: the panel shows the reservation and its free-time countdown; "heat" starts the engine heating. */
@RunWith(RobolectricTestRunner.class)
public class RidePresenterJobTest {
    private static final String KEY = "reservation-key";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start();
    }

    @After
    public void tearDown() {
        server.stop();
        MapJobs.clearStack();
    }

    @Test
    public void reservationShowsCountdownAndHeats() {
        ApiState.Account account = MapJobs.registeredAccount(server, KEY);
        MapJobs.book(server, KEY, "car-1");
        ActiveRidePresenter map = MapJobs.openMap(KEY);

        assertTrue(String.valueOf(map.getCurrentScreen()), map.getCurrentScreen() instanceof RidePresenter);
        RidePresenter panel = (RidePresenter) map.getCurrentScreen();
        List<String> texts = MapJobs.texts(map.getView());
        assertTrue(texts.toString(), texts.contains(map.getView().getContext().getString(R.string.ordered_name)));
        // 20 free minutes, counted down from the booking.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("(19|20):\\d\\d")));

        panel.onHeatClick();
        MapJobs.await("the heating command", () -> "start-heating".equals(account.ride.lastCarAction));
        assertTrue(panel.stopwatchStart != null);
    }
}
