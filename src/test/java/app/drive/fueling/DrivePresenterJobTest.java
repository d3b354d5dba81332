package app.drive.fueling;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.main.ActiveRidePresenter;

/** Job 22: during the ride the panel shows the ride's cost so far, as the server counts it. */
@RunWith(RobolectricTestRunner.class)
public class DrivePresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "drive-key";

    @Test
    public void ridePanelShowsTheCost() {
        host.registeredAccount(KEY);
        ActiveRidePresenter map = host.openRide(KEY);

        assertTrue(String.valueOf(map.getCurrentScreen()), map.getCurrentScreen() instanceof DrivePresenter);
        List<String> texts = JobHost.texts(map.getView());
        // The first minute of riding at 800 a minute: 8.00.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("8.00")));
    }
}
