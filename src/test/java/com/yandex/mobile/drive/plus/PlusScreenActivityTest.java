/*
 * Each test runs PlusScreenActivity with a HomeSdkHolder that setUp places in the companion and
 * tearDown clears, against a media-billing server object that is reset and seeded with offers.
 * Screens are read by walking the view tree: texts joins the text of every TextView, and button
 * finds a Button by its label. The purchase tests click the Plus button and run the started
 * tarifficator activity until it finishes. Then they check the home screen's text or the result
 * that came back.
 */
package com.yandex.mobile.drive.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.IntentCompat;

import com.yandex.plus.pay.PlusPayTestData;
import com.yandex.plus.pay.api.analytics.PlusPayAnalyticsParams;
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams;
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers;
import com.yandex.plus.pay.internal.network.MediaBillingServerStandIn;
import com.yandex.plus.pay.ui.core.internal.tarifficator.TarifficatorFlowActivity;
import com.yandex.plus.pay.ui.core.internal.tarifficator.TarifficatorPaymentResultInternal;
import com.yandex.plus.pay.ui.core.internal.tarifficator.TarifficatorScenarioActivity;

import java.util.Collections;
import java.util.UUID;

import homeholder.HomeSdkHolder;
import homeholder.SdkOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Plus home: the host activity shows the Plus screen with the card it was given and closes when the screen is done. */
@RunWith(RobolectricTestRunner.class)
public class PlusScreenActivityTest {

    @Before
    public void setUp() {
        // The server object is shared across tests, so resetting it first keeps offers and paid
        // invoices from an earlier test out.
        MediaBillingServerStandIn.INSTANCE.reset();
        PlusScreenActivity.Companion.setHomeSdk(new HomeSdkHolder(new SdkOptions("42")));
    }

    @After
    public void tearDown() {
        // Clearing the companion field keeps the holder from reaching later tests in the same
        // process.
        PlusScreenActivity.Companion.setHomeSdk(null);
    }

    private static String texts(View view) {
        // A TextView, Buttons included, contributes its text plus a newline; any other view that
        // is not a group contributes an empty string.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void showsPlusStateAndFinishesAfterBack() {
        // The card id "card-7" is what the assertion below looks for in the rendered text.
        Intent intent = PlusScreenActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), null, "drive_menu", "card-7");
        ActivityController<PlusScreenActivity> controller = Robolectric.buildActivity(PlusScreenActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PlusScreenActivity activity = controller.get();
        String shown = texts(activity.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("card-7"));
        assertFalse(activity.isFinishing());

        // Back is sent through the dispatcher, and the idle lets the resulting finish take effect.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static Button button(View view, String text) {
        // The search is depth-first: it returns the first Button whose label equals text exactly,
        // or null, so clicking a missing button throws a NullPointerException.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static PlusScreenActivity open() {
        Intent intent = PlusScreenActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), null, "drive_menu", null);
        PlusScreenActivity activity = Robolectric.buildActivity(PlusScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PlusPayCompositeOffers.Offer addOffer() {
        // The offer is registered on the shared server and also returned, so the flow test can
        // build its arguments from the same offer.
        PlusPayCompositeOffers.Offer offer = PlusPayTestData.offer(PlusPayCompositeOffers.Offer.Vendor.NATIVE);
        MediaBillingServerStandIn.INSTANCE.addOffer(offer);
        return offer;
    }

    @Test
    public void offerTappedOnThePlusScreenIsPurchasedAndStaysUnpaidUntilPaid() throws InterruptedException {
        addOffer();
        PlusScreenActivity home = open();

        button(home.findViewById(android.R.id.content), "Plus").performClick();
        // Robolectric does not launch the started activity, so the test takes its intent here and
        // builds the activity itself.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TarifficatorScenarioActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity scenario = Robolectric.buildActivity(TarifficatorScenarioActivity.class, started.intent).setup().get();
        PlusPayTestData.runUntilFinished(scenario);
        // The scenario's result code and intent are delivered back to the home activity as an
        // activity result.
        shadowOf(home).receiveResult(started.intent, shadowOf(scenario).getResultCode(), shadowOf(scenario).getResultIntent());
        String shown = texts(home.findViewById(android.R.id.content));
        // The invoice is not paid yet, so the home is expected to show an unpaid purchase and
        // still no subscription.
        assertTrue(shown, shown.contains("Purchase not paid") && shown.contains("No Plus subscription"));

        MediaBillingServerStandIn.INSTANCE.markPaid("invoice-1");
        // A fresh home is opened so that it reads the now-paid state from the server.
        shown = texts(open().findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Subscribed: plus-monthly"));
    }

    @Test
    public void theHomesPayInstanceAlsoRunsTheTarifficatorFlowActivity() throws InterruptedException {
        PlusPayCompositeOffers.Offer offer = addOffer();
        button(open().findViewById(android.R.id.content), "Plus").performClick();

        // The instance id "plus-home-42" carries the "42" given to SdkOptions in setUp.
        Intent intent = new TarifficatorFlowActivity.IntentBuilder(RuntimeEnvironment.getApplication(), "plus-home-42", false)
                .build(new TarifficatorFlowActivity.Arguments(offer, UUID.randomUUID(),
                        new PlusPayPaymentAnalyticsParams("drive_menu", new PlusPayAnalyticsParams.Builder().build()),
                        PlusPayTestData.configuration(),
                        Collections.emptyList()));
        Activity flow = Robolectric.buildActivity(TarifficatorFlowActivity.class, intent).setup().get();
        PlusPayTestData.runUntilFinished(flow);

        assertTrue(flow.isFinishing());
        TarifficatorPaymentResultInternal result = IntentCompat.getParcelableExtra(shadowOf(flow).getResultIntent(),
                "TarifficatorFlowActivity-result", TarifficatorPaymentResultInternal.class);
        // An Error result is expected in the TarifficatorFlowActivity-result extra; String.valueOf
        // prints whatever arrived if the check fails.
        assertTrue(String.valueOf(result), result instanceof TarifficatorPaymentResultInternal.Error);
    }

    @Test
    public void withoutHomeSdkTheActivityClosesAtOnce() {
        PlusScreenActivity.Companion.setHomeSdk(null);
        Intent intent = PlusScreenActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), null, "drive_menu", null);
        // Only create runs, not setup: with no HomeSdk in the companion, the activity is expected
        // to finish while it is being created.
        PlusScreenActivity activity = Robolectric.buildActivity(PlusScreenActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
