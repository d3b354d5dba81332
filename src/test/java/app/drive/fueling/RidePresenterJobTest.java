/*
 * Drives the reserved-car panel against the stub server. Each test registers an account, books
 * car-1 and opens the map, which lands on RidePresenter for the booked ride. One test checks the
 * reservation title, the free-minute countdown and the car action that the heating button sends.
 * Another follows the rental act link to a DocScreen page. The last turns the booked offer into a
 * pack offer and opens its details in a WebScreen.
 */
package app.drive.fueling;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.yandex.mobile.drive.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.main.ActiveRidePresenter;
import app.main.WebScreen;
import app.screens.doc.DocScreen;
import app.ui.widget.OrderedView;
import stub.api.ApiState;

/**
 * A reserved car: the panel shows the reservation and its free-time countdown and, for a car that can be
 * warmed up remotely, its heating button; the rental document is filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class RidePresenterJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String KEY = "reservation-key";

    @Test
    public void reservationShowsCountdownAndHeats() throws Exception {
        ApiState.Account account = host.registeredAccount(KEY);
        // The car can be warmed up: its features name the server's remote_condition property.
        host.server.state.carProperties.add(new JSONObject().put("name", "remote_condition").put("index", 7)
                .put("display_name", "Heating").put("action_name", "Warm up"));
        // The 7 in "sf" must equal the property's "index" above; changing one without the other
        // unlinks the car from the heating property.
        host.server.state.addCar(JobHost.car("car-1", "a001aa77", 55.7512, 37.6184).put("sf", new JSONArray().put(7)));
        host.book(KEY, "car-1");
        ActiveRidePresenter map = JobHost.openMap(KEY);

        assertTrue(String.valueOf(map.getCurrentScreen()), map.getCurrentScreen() instanceof RidePresenter);
        RidePresenter panel = (RidePresenter) map.getCurrentScreen();
        // The texts are read once and used by both checks. The countdown check accepts 20:mm or
        // 19:mm, for example 20:00 right after booking or 19:58 two seconds later, so a second
        // ticking over does not fail it.
        List<String> texts = JobHost.texts(map.getView());
        assertTrue(texts.toString(), texts.contains(map.getView().getContext().getString(R.string.ordered_name)));
        // 20 free minutes, counted down from the booking.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("(19|20):\\d\\d")));

        // The block is scrolled into view first, so the tap lands on a shown view.
        JobHost.scrollTo(panel.ridePresenter.heatBlock);
        JobHost.tap(panel.ridePresenter.heatBlock);
        // The tap reaches the server asynchronously. The wait ends once the stub ride records
        // start-heating as its last car action, and only then is the panel's stopwatch checked.
        JobHost.waitFor(() -> "start-heating".equals(account.ride.lastCarAction));
        assertTrue(panel.stopwatchStart != null);
    }

    @Test
    public void rentalDocumentIsFilledIn() throws Exception {
        host.registeredAccount(KEY);
        host.book(KEY, "car-1");
        ActiveRidePresenter map = JobHost.openMap(KEY);

        JobHost.scrollTo(((RidePresenter) map.getCurrentScreen()).ridePresenter.actHintBlock);
        JobHost.tapText(((RidePresenter) map.getCurrentScreen()).ridePresenter.actHintBlock, "Rental act");
        JobHost.waitFor(() -> JobHost.top() instanceof DocScreen);
        // The page is read from the WebView that the DocScreen shows; the wait below covers its
        // content arriving after the screen is on top.
        WebView page = JobHost.top().getView().findViewById(R.id.webview);
        JobHost.waitFor(() -> shadowOf(page).getLastLoadData() != null);
        // The loaded data is passed through Uri.decode, so any percent-escapes in it compare as
        // plain text against the expected phrases.
        String html = Uri.decode(shadowOf(page).getLastLoadData().data);
        assertTrue(html, html.contains("Act of acceptance") && html.contains("Kia Rio, number car-1"));
    }

    @Test
    public void packOfferDetailsButtonShowsTheDetails() throws Exception {
        ApiState.Account account = host.registeredAccount(KEY);
        host.book(KEY, "car-1");
        // The offer is changed after booking but before the map opens, so the panel built on
        // opening sees the pack offer's type and descriptions.
        account.ride.offer.put("type", "pack_offer_builder").put("detailed_description", "Pack terms")
                .put("short_description", new JSONArray().put("3 hours").put("70 km"));
        ActiveRidePresenter map = JobHost.openMap(KEY);

        OrderedView panel = ((RidePresenter) map.getCurrentScreen()).ridePresenter;
        // The wait puts the details block on screen before its button is scrolled to and tapped.
        JobHost.waitFor(panel.detailsBlock::isShown);
        JobHost.scrollTo(panel.detailsBlock.detailsButton);
        JobHost.tap(panel.detailsBlock.detailsButton);
        JobHost.waitFor(() -> JobHost.top() instanceof WebScreen);
        WebView page = ((WebScreen) JobHost.top()).webView;
        // The WebScreen's page is checked through loadDataWithBaseURL, unlike the rental
        // document's loadData, and only the detailed description is asserted.
        JobHost.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Pack terms"));
    }
}
