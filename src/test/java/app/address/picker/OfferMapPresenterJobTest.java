package app.address.picker;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.yandex.mobile.drive.model.entity.Address;
import com.yandex.mobile.drive.model.entity.AddressSet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.car.preview.CarPreviewView;
import app.internet.UserPreferences;
import app.main.ActiveRidePresenter;
import app.offer.order.BookingPresenterJobTest;
import app.offers.brief.OfferCardView;

import stub.api.ApiState;

/** The fixed-price offer of the car card opens the destination sheet; a destination gets its fixed price. */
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
        // What the user did before: went to an address, which the app keeps among the recent ones.
        Address vnukovo = new Address(new Address.Text("Vnukovo"), null, "recent");
        vnukovo.latitude = 55.5915;
        vnukovo.longitude = 37.2615;
        AddressSet recent = new AddressSet();
        recent.addresses.add(vnukovo);
        Address domodedovo = new Address(new Address.Text("Domodedovo"), null, "recent");
        domodedovo.latitude = 55.4103;
        domodedovo.longitude = 37.9025;
        recent.addresses.add(domodedovo);
        UserPreferences.instance.saveRecentAddresses(recent);
        ActiveRidePresenter screen = JobHost.openMap(KEY);
        JobHost.userAt(55.7500, 37.6170);
        CarPreviewView card = JobHost.tapCar(screen, "car-1").carPreviewPresenter.carView;
        // New offers scroll the carousel back to its start: the user taps once the card's answers are in.
        JobHost.settle();
        JobHost.waitFor(() -> BookingPresenterJobTest.offerCard(card.offersList, true) != null);
        JobHost.scrollTo(card.offersList);

        // Pulled up, the card shows its offers. The fixed-price offer's card peeks beside the minutes: a finger on
        // its edge brings it to the middle, where its button takes touches; it has no destination yet, so its
        // button asks for one.
        OfferCardView fix = BookingPresenterJobTest.offerCard(card.offersList, true);
        JobHost.press(fix, fix.getWidth() - 30, fix.getHeight() / 2f);
        JobHost.waitFor(fix.orderButton::isEnabled);
        JobHost.press(fix.orderButton);
        OfferMapPresenter sheet = (OfferMapPresenter) screen.rideView.getFixPointController();
        JobHost.waitFor(sheet::isTracking);

        // The user taps the sheet's destination field: the search opens with the recent addresses; a tap
        // on one picks it, and the sheet asks the server for the fixed price to it.
        JobHost.tap(JobHost.find(sheet.view, OfferDetailView.class).getAddressView());
        JobHost.waitFor(() -> JobHost.find(sheet.view, AddressSearchView.class).isShown());
        JobHost.tapText(sheet.view, "Vnukovo");
        JSONObject[] priced = new JSONObject[1];
        JobHost.waitFor(() -> {
            for (JSONObject offer : account.offers.values()) {
                if ("fix_point".equals(offer.optString("type")) && !offer.optBoolean("is_fake")
                        && "37.2615 55.5915".equals(offer.optString("finish"))) {
                    priced[0] = offer;
                }
            }
            return priced[0] != null;
        });
        assertNotNull("no fixed price to the picked point", priced[0]);
        assertTrue(priced[0].optLong("pack_price") > 0);
        // The sheet shows the picked address and its whole fixed price.
        OfferDetailView detail = JobHost.find(sheet.view, OfferDetailView.class);
        TextView price = detail.getPriceView();
        JobHost.waitFor(price::isShown);
        JobHost.onScreen(detail.getAddressView());
        assertFits(price);

        // A second address gets its own price, again shown whole.
        String first = price.getText().toString();
        JobHost.tap(detail.getAddressView());
        JobHost.waitFor(() -> JobHost.find(sheet.view, AddressSearchView.class).isShown());
        JobHost.tapText(sheet.view, "Domodedovo");
        JobHost.waitFor(price::isShown);
        assertNotEquals(first, price.getText().toString());
        assertFits(price);
    }

    /** The price is on screen, as wide as its text (a price laid out for another text shows a part of it). */
    private static void assertFits(TextView price) {
        JobHost.onScreen(price);
        float text = android.text.Layout.getDesiredWidth(price.getText(), price.getPaint());
        assertTrue("'" + price.getText() + "' in " + price.getWidth() + " px",
                price.getWidth() - price.getTotalPaddingLeft() - price.getTotalPaddingRight() >= text);
    }
}
