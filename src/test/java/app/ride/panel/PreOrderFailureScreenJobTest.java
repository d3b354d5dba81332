package app.ride.panel;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.drive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.main.ActiveRidePresenter;
import app.ui.carmap.CarMapPresenter;
import stub.api.ApiState;

/**
 * A pre-order of a busy car waits with that car shown; one that failed is shown as failed, and cancel drops
 * it and the car map comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PreOrderFailureScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "preorder-key";

    @Test
    public void pendingPreOrderShowsItsCar() {
        host.registeredAccount("other-driver");
        host.book("other-driver", "car-1");
        host.registeredAccount(KEY);
        host.book(KEY, "car-1");
        ActiveRidePresenter map = JobHost.openMap(KEY);

        assertTrue(String.valueOf(map.getCurrentScreen()), map.getCurrentScreen() instanceof RideScreen);
        // The panel's header names the pre-order once it has the car.
        JobHost.waitFor(() -> JobHost.texts(map.getView()).contains(map.getView().getContext().getString(R.string.pre_order_name)));
    }

    @Test
    public void failedPreOrderIsCancelled() {
        host.registeredAccount("other-driver");
        host.book("other-driver", "car-1");
        ApiState.Account account = host.registeredAccount(KEY);
        host.book(KEY, "car-1");
        // The car stayed busy past the wait: the server marks the pre-order failed.
        account.futureOfferFailed = true;
        ActiveRidePresenter map = JobHost.openMap(KEY);

        assertTrue(String.valueOf(map.getCurrentScreen()), map.getCurrentScreen() instanceof PreOrderFailureScreen);
        PreOrderFailureScreen panel = (PreOrderFailureScreen) map.getCurrentScreen();
        assertTrue(JobHost.texts(map.getView()).contains(map.getView().getContext().getString(R.string.pre_order_failed)));

        JobHost.tap(panel.view.cancelButton.getCancel());
        JobHost.waitFor(() -> map.getCurrentScreen() instanceof CarMapPresenter);
        assertNull(account.futureOffer);
    }
}
