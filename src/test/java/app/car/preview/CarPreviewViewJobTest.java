package app.car.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Offer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cards.CarMapView;
import app.main.ActiveRidePresenter;
import app.main.MapJobFixture;
import app.offer.order.BookingPresenter;
import app.ui.carmap.CarMapPresenter;

/** Job 10: a tap on a car pin opens the car card with the car and the offers the server makes for it. */
@RunWith(RobolectricTestRunner.class)
public class CarPreviewViewJobTest {
    private MapJobFixture app;

    @Before
    public void setUp() throws Exception {
        app = new MapJobFixture();
        app.server.state.addCar(MapJobFixture.car("car-1", "a001aa77", 55.7512, 37.6184));
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void pinTapOpensCarCard() {
        ActiveRidePresenter screen = app.openMap();
        CarMapView map = (CarMapView) screen.rideView.getMap();
        Car car = app.zoomInAndFindCar(map, "car-1");
        // What the renderer's pin tap lands on.
        map.onCarTap(null, car);
        BookingPresenter booking = ((CarMapPresenter) screen.getCurrentScreen()).stateManager;
        MapJobFixture.waitFor(() -> booking.carPreviewPresenter.getCar() != null);
        assertEquals("car-1", booking.carPreviewPresenter.getCar().id);
        // The card lists the offers the server made for this car.
        CarPreviewView card = booking.carPreviewPresenter.carView;
        MapJobFixture.waitFor(() -> CarPreviewView.getOffersAdapter(card).offerList != null
                && !CarPreviewView.getOffersAdapter(card).offerList.offers.isEmpty());
        Offer offer = CarPreviewView.getOffersAdapter(card).offerList.offers.get(0);
        assertEquals("Minutes", offer.name);
        assertNotNull(app.account.offers.get(offer.id));
        // One card an offer: the minutes and the fixed price (which still needs a destination).
        assertEquals(2, CarPreviewView.getOffersAdapter(card).getItemCount());
    }
}
