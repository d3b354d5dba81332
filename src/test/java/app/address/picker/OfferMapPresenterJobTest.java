package app.address.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.car.preview.CarPreviewView;
import app.main.ActiveRidePresenter;
import app.offers.brief.OfferCardView;
import app.offer.order.BookingPresenter;
import app.welledex.model.GeoPoint;
import app.welledex.model.PointLabel;

import stub.api.ApiState;

/** Job 16: the fixed-price offer of the car card opens the destination sheet; a destination gets its fixed price. */
@RunWith(RobolectricTestRunner.class)
public class OfferMapPresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "map-key";
    private ApiState.Account account;

    @Before
    public void setUp() throws Exception {
        account = host.registeredAccount(KEY);
        host.server.state.addCar(JobHost.car("car-1", "a001aa77", 55.7512, 37.6184));
    }

    @Test
    public void fixChipOpensDestinationSheet() {
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        JobHost.userAt(55.7500, 37.6170);
        BookingPresenter booking = JobHost.tapCar(screen, "car-1");
        CarPreviewView card = booking.carPreviewPresenter.carView;
        JobHost.waitFor(() -> CarPreviewView.getOffersAdapter(card).offerList != null
                && CarPreviewView.getOffersAdapter(card).offerList.offers.size() == 2);

        // The card of the fixed-price offer: it has no destination yet, so its button asks for one.
        RecyclerView offers = card.offersList;
        offers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        offers.layout(0, 0, 1080, 900);
        OfferCardView fix = null;
        for (int position = 0; position < offers.getAdapter().getItemCount() && fix == null; position++) {
            offers.scrollToPosition(position);
            offers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
            offers.layout(0, 0, 1080, 900);
            RecyclerView.ViewHolder holder = offers.findViewHolderForAdapterPosition(position);
            OfferCardView cardView = holder != null && holder.itemView instanceof OfferCardView ? (OfferCardView) holder.itemView : null;
            if (cardView != null && cardView.offer != null && cardView.offer.isFixPoint()) {
                fix = cardView;
            }
        }
        assertNotNull("no fixed-price card", fix);
        // What the card's order button does on release (the button takes touches once the carousel
        // has brought the card to the middle).
        fix.dispatchOrder(fix.offer, null);

        OfferMapPresenter sheet = (OfferMapPresenter) screen.rideView.getFixPointController();
        JobHost.waitFor(sheet::isTracking);
        assertTrue(sheet.isTracking());

        // A destination with coordinates is picked (what choosing a found address does): the sheet
        // asks the server for the fixed price to it.
        sheet.cameraController.showPoint(new PointLabel("Red Square", new GeoPoint(55.7539, 37.6208)));
        JSONObject[] priced = new JSONObject[1];
        JobHost.waitFor(() -> {
            for (JSONObject offer : account.offers.values()) {
                // (an earlier ask, from the map's centre before the pick, may be priced too)
                if ("fix_point".equals(offer.optString("type")) && !offer.optBoolean("is_fake")
                        && "37.6208 55.7539".equals(offer.optString("finish"))) {
                    priced[0] = offer;
                }
            }
            return priced[0] != null;
        });
        assertNotNull("no fixed price to the picked point", priced[0]);
        assertTrue(priced[0].optLong("pack_price") > 0);
    }
}
