/*
 * Runs TarifficatorScenarioActivity end to end under Robolectric for a native offer, paying
 * through the shared billing server. setUp resets the server and registers a PayInstanceComponent
 * wrapping the payment service in ComponentRegistry under "plus-pay"; the IntentBuilder names that
 * same key, and tearDown removes the registration. After the scenario screen finishes, its result
 * intent carries an Error with a Backend reason, a native payment type and a trace that starts
 * with the submitted operation. Unlike the payment screen, this screen reports that unpaid ending
 * with RESULT_OK.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.IntentCompat;

import com.yandex.plus.pay.PlusPayTestData;
import com.yandex.plus.pay.api.analytics.PlusPayAnalyticsParams;
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams;
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers;
import com.yandex.plus.pay.internal.feature.payment.PlusTarifficatorServiceImpl;
import com.yandex.plus.pay.internal.network.MediaBillingServerStandIn;
import com.yandex.plus.pay.ui.api.feature.payment.PlusPaymentFlowErrorReason;

import java.util.Collections;
import java.util.UUID;

import components.ComponentRegistry;
import dependencies.PayInstanceComponent;
import logging.PlusSdkLogger;
import sdk.SdkComponent;
import tracing.PlusTrace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Subscription purchase: the tarifficator scenario pays for the offer through the billing backend and hands back how it ended. */
@RunWith(RobolectricTestRunner.class)
public class TarifficatorScenarioActivityTest {

    @Before
    public void setUp() {
        // The server is one shared object, so it is reset before the service is built on it.
        MediaBillingServerStandIn.INSTANCE.reset();
        // The registry entry under "plus-pay" is how the activity finds this service; the key must
        // match the one given to the IntentBuilder.
        ComponentRegistry.INSTANCE.register("plus-pay", new PayInstanceComponent(new PlusTarifficatorServiceImpl(
                new SdkComponent(MediaBillingServerStandIn.INSTANCE, "42"), new PlusSdkLogger(), PlusTrace::new)));
    }

    @After
    public void tearDown() {
        // Clears the key so the next test's registration is not met by this one.
        ComponentRegistry.INSTANCE.unregister("plus-pay");
    }

    @Test
    public void nativePurchaseEndsUnpaidWithTheBackendsAnswer() throws InterruptedException {
        PlusPayCompositeOffers.Offer offer = PlusPayTestData.offer(PlusPayCompositeOffers.Offer.Vendor.NATIVE);
        TarifficatorScenarioActivity.Arguments arguments = new TarifficatorScenarioActivity.Arguments(offer, UUID.randomUUID(),
                new PlusPayPaymentAnalyticsParams("plus_home", new PlusPayAnalyticsParams.Builder().build()),
                PlusPayTestData.configuration(),
                Collections.emptyMap(), Collections.emptyList());
        // The key argument ties the started activity to the registry entry made in setUp.
        Intent intent = new TarifficatorScenarioActivity.IntentBuilder(RuntimeEnvironment.getApplication(), "plus-pay", false)
                .build(arguments);

        // setup() runs the activity up to resume, which is where the scenario starts paying.
        Activity activity = Robolectric.buildActivity(TarifficatorScenarioActivity.class, intent).setup().get();
        // Idles the main looper in 10 ms steps, at most 500 times, until the scenario finishes.
        PlusPayTestData.runUntilFinished(activity);

        // Fails here if the step limit ran out before the screen finished.
        assertTrue(activity.isFinishing());
        // The scenario finishes with RESULT_OK even for a failed payment; the failure is inside
        // the parcelable result.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The extra key "TarifficatorScenarioActivity-result" differs from the payment screen's
        // key.
        TarifficatorPaymentResultInternal result = IntentCompat.getParcelableExtra(shadowOf(activity).getResultIntent(),
                "TarifficatorScenarioActivity-result", TarifficatorPaymentResultInternal.class);
        assertTrue(String.valueOf(result), result instanceof TarifficatorPaymentResultInternal.Error);
        assertTrue(((TarifficatorPaymentResultInternal.Error) result).getReason() instanceof PlusPaymentFlowErrorReason.Backend);
        // The payment type is compared by equals against a Native built with null.
        assertEquals(new PlusPayPaymentType.Native(null), ((TarifficatorPaymentResultInternal.Error) result).getPaymentType());
        // The first trace entry shows the invoice reached the server before the payment ended
        // unpaid.
        assertTrue(((TarifficatorPaymentResultInternal.Error) result).getTrace().get(0).getOperation()
                instanceof SdkComponent.SdkPaymentOperation.Submitted);
    }
}
