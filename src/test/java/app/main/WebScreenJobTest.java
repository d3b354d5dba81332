/*
 * Turns on promo for an account, gives it one promo card, opens the benefits screen from the map's
 * side menu and taps the card's "more" view. The check is that the web screen is loaded with the
 * card's detailed_description HTML unchanged.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.ViewIds;
import app.promo.benefits.BenefitsScreen;

/** A promo card's "more" button on the benefits screen opens its details as an in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class WebScreenJobTest {
    @Rule
    public final JobHost host = new JobHost();
    private static final String DETAILS = "<h1>Night rides</h1><p>Half price after midnight.</p>";

    @Test
    public void promoCardDetailsOpenInWebScreen() throws Exception {
        stub.api.ApiState.Account account = host.registeredAccount("key-38");
        account.flags.put("enable_promo", true);
        account.promoCards.put(new JSONObject()
                .put("title", "Night")
                .put("full_description", "Half price at night")
                .put("detailed_description", DETAILS)
                .put("more_button", "More")
                .put("image", new JSONObject().put("logo", host.server.getUrl() + "/static/night.png")));

        JobHost.tapMenuItem(JobHost.openMap("key-38"), com.yandex.mobile.drive.R.string.benefits_screen_title);
        // The wait covers both the screen and its "more" view, because the card list fills only
        // after the server answers.
        JobHost.waitFor(() -> JobHost.top() instanceof BenefitsScreen && JobHost.find(JobHost.top().getView(), ViewIds.more) != null);

        JobHost.tap(JobHost.find(JobHost.top().getView(), ViewIds.more));
        JobHost.waitFor(() -> JobHost.top() instanceof WebScreen);
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call; its data has to
        // equal DETAILS character for character.
        assertEquals(DETAILS, shadowOf(((WebScreen) JobHost.top()).webView).getLastLoadDataWithBaseURL().data);
    }

}
