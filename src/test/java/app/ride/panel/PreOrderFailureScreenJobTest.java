package app.ride.panel;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.main.ActiveRidePresenter;
import app.main.MapJobs;
import app.ui.carmap.CarMapPresenter;
import stub.api.ApiState;
import stub.api.ApiStubServer;

/** Job 19: a pre-order of a busy car that failed is shown as failed; cancel drops it and the car map comes back. */
@RunWith(RobolectricTestRunner.class)
public class PreOrderFailureScreenJobTest {
    private static final String KEY = "preorder-key";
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
    public void failedPreOrderIsCancelled() {
        MapJobs.registeredAccount(server, "other-driver");
        MapJobs.book(server, "other-driver", "car-1");
        ApiState.Account account = MapJobs.registeredAccount(server, KEY);
        MapJobs.book(server, KEY, "car-1");
        // The car stayed busy past the wait: the server marks the pre-order failed.
        account.futureOfferFailed = true;
        ActiveRidePresenter map = MapJobs.openMap(KEY);

        assertTrue(String.valueOf(map.getCurrentScreen()), map.getCurrentScreen() instanceof PreOrderFailureScreen);
        PreOrderFailureScreen panel = (PreOrderFailureScreen) map.getCurrentScreen();
        assertTrue(MapJobs.texts(map.getView()).contains(map.getView().getContext().getString(R.string.pre_order_failed)));

        panel.view.getOnCancel().invoke();
        MapJobs.await("the car map", () -> map.getCurrentScreen() instanceof CarMapPresenter);
        assertNull(account.futureOffer);
    }
}
