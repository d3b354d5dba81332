package app.drive.fueling;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.main.ActiveRidePresenter;
import app.main.MapJobs;
import stub.api.ApiStubServer;
import stub.api.Ride;

/** Job 22: during the ride the panel shows the ride's cost so far, as the server counts it. */
@RunWith(RobolectricTestRunner.class)
public class DrivePresenterJobTest {
    private static final String KEY = "drive-key";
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
    public void ridePanelShowsTheCost() {
        MapJobs.registeredAccount(server, KEY);
        MapJobs.book(server, KEY, "car-1");
        MapJobs.evolve(server, KEY, Ride.ACCEPTANCE);
        MapJobs.evolve(server, KEY, Ride.RIDING);
        ActiveRidePresenter map = MapJobs.openMap(KEY);

        assertTrue(String.valueOf(map.getCurrentScreen()), map.getCurrentScreen() instanceof DrivePresenter);
        List<String> texts = MapJobs.texts(map.getView());
        // The first minute of riding at 800 a minute: 8.00.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("8.00")));
    }
}
