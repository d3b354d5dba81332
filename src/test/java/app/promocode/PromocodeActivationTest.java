package app.promocode;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.promo.benefits.BenefitsScreen;
import com.yandex.mobile.drive.ClientContainer;

/** Job 32's activation (the promo deep link opens the benefits with the code filled in): an unknown code shows the server's message, a known one is activated. */
@RunWith(RobolectricTestRunner.class)
public class PromocodeActivationTest {
    @Rule
    public final JobHost host = new JobHost();

    @Test
    public void unknownCodeShowsServerMessageKnownCodeIsActivated() throws Exception {
        host.server.state.promoCodes.put("SPRING24", new JSONObject().put("id", "spring24").put("code", "SPRING24"));
        ClientContainer activity = JobHost.launch();
        JobHost.signIn("key-32b");

        activity.showScreen(new BenefitsScreen(activity, "WRONG11"), true);
        JobHost.waitFor(() -> JobHost.top() instanceof PromoCodeActivationScreen);
        PromocodeLayout layout = ((PromoCodeActivationScreen) JobHost.top()).getKeyboardHelper();
        JobHost.tap(layout.activateButton);
        JobHost.waitFor(() -> layout.errorView.getVisibility() == View.VISIBLE);
        assertEquals("No such promo code", layout.errorView.getText().toString());

        layout.input.setText("SPRING24");
        JobHost.tap(layout.activateButton);
        JobHost.waitFor(() -> host.server.state.account("key-32b").promocodes.length() == 1);
        assertEquals("spring24", host.server.state.account("key-32b").promocodes.getJSONObject(0).getString("id"));
    }
}
