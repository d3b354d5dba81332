package app.offer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.card.bind.CardsListScreen;
import app.car.preview.CarPreviewView;
import app.drive.fueling.RidePresenter;
import app.main.ActiveRidePresenter;
import app.offers.brief.OfferCardView;
import stub.api.ApiState;
import stub.api.Ride;

/**
 * A car chosen on the map, its offers on the car card, "book" reserves the car and the panel follows; a user
 * with no card to pay with is taken to the cards instead.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingPresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "booking-key";

    @Test
    public void bookOnCarCardReservesTheCar() throws Exception {
        ApiState.Account account = host.registeredAccount(KEY);
        ActiveRidePresenter map = bookOnCard();

        JobHost.waitFor(() -> map.getCurrentScreen() instanceof RidePresenter);
        assertNotNull(account.ride);
        assertEquals(Ride.RESERVATION, account.ride.state);
        assertEquals("car-1", account.ride.car.optString("id"));
        assertTrue(map.getCurrentScreen().active);
    }

    @Test
    public void bookingWithoutCardOpensTheCards() throws Exception {
        ApiState.Account account = host.registeredAccount(KEY);
        account.paymethodId = null;
        bookOnCard();

        JobHost.waitFor(() -> JobHost.top() instanceof CardsListScreen);
        assertNull(account.ride);
    }

    /**
     * The map, the car's pin, and the order button of the first offer on its card. The user stands west of the car,
     * so the camera fitted to the walk's box has the car on its east edge, and the car list of that region must hold it.
     */
    private ActiveRidePresenter bookOnCard() throws Exception {
        host.server.state.addCar(JobHost.car("car-1", "a001aa77", 55.7512, 37.6488));
        ActiveRidePresenter map = JobHost.openMap(KEY);
        JobHost.userAt(55.7500, 37.6420);
        CarPreviewView card = JobHost.tapCar(map, "car-1").carPreviewPresenter.carView;
        JobHost.waitFor(() -> offerCard(card.offersList, false) != null);
        JobHost.scrollTo(offerCard(card.offersList, false).orderButton);
        JobHost.press(offerCard(card.offersList, false).orderButton);
        return map;
    }

    /** The shown card of a per-minute offer, or of a fixed price, or null. */
    public static OfferCardView offerCard(View view, boolean fixPoint) {
        if (view instanceof OfferCardView && view.isShown() && ((OfferCardView) view).offer != null
                && ((OfferCardView) view).offer.isFixPoint() == fixPoint) {
            return (OfferCardView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            OfferCardView found = offerCard(((ViewGroup) view).getChildAt(i), fixPoint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
