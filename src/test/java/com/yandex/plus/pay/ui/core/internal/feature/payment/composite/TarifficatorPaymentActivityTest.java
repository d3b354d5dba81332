/*
 * Runs TarifficatorPaymentActivity end to end under Robolectric, with the payment service over the
 * shared billing server. setUp builds the service and registers a Koin container for it under the
 * key "plus-pay"; the Starter names the same key, so the screen resolves its dependencies from it,
 * and tearDown unregisters it afterwards. The test starts the screen for a native offer, idles the
 * main looper until the screen finishes, and reads the result parcelable from the result intent. A
 * native payment that stays unpaid is handed back with RESULT_CANCELED and an Error whose reason
 * is Backend and whose trace starts with the submitted operation.
 */
package com.yandex.plus.pay.ui.core.internal.feature.payment.composite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.core.content.IntentCompat;

import com.yandex.plus.pay.PlusPayTestData;
import com.yandex.plus.pay.api.analytics.PlusPayAnalyticsParams;
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams;
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers;
import com.yandex.plus.pay.internal.feature.payment.PlusTarifficatorServiceImpl;
import com.yandex.plus.pay.internal.model.PlusPayCompositeOfferDetails;
import com.yandex.plus.pay.internal.network.MediaBillingServerStandIn;
import com.yandex.plus.pay.ui.api.feature.payment.PlusPaymentFlowErrorReason;
import com.yandex.plus.pay.ui.core.internal.tarifficator.TarifficatorPaymentResultInternal;

import java.util.Collections;
import java.util.UUID;

import base.PaymentKoin;
import base.PaymentModules;
import logging.PlusSdkLogger;
import sdk.SdkComponent;
import tracing.PlusTrace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Subscription purchase: the tarifficator payment screen pays for the offer through the billing backend and hands back how it ended. */
@RunWith(RobolectricTestRunner.class)
public class TarifficatorPaymentActivityTest {

    /**
     * Runs before each test, so every test gets a fresh container and server state.
     */
    @Before
    public void setUp() {
        MediaBillingServerStandIn.INSTANCE.reset();
        // PlusTrace::new gives the service a new trace each time it asks for one, unlike the
        // service test, which reuses one instance.
        PlusTarifficatorServiceImpl service = new PlusTarifficatorServiceImpl(
                new SdkComponent(MediaBillingServerStandIn.INSTANCE, "42"), new PlusSdkLogger(), PlusTrace::new);
        // The key "plus-pay" must match the one passed to the Starter below, or the screen has no
        // container to resolve from.
        PaymentKoin.INSTANCE.register("plus-pay", KoinApplication.Companion.init()
                .modules(PaymentModules.INSTANCE.tarifficatorPayment(service, new PlusSdkLogger())).getKoin());
    }

    /**
     * Without unregistering, the next test's register call would meet the previous test's
     * container under the same key.
     */
    @After
    public void tearDown() {
        PaymentKoin.INSTANCE.unregister("plus-pay");
    }

    @Test
    public void nativePaymentEndsUnpaidAndIsHandedBackAsCancelled() throws InterruptedException {
        PlusPayCompositeOffers.Offer offer = PlusPayTestData.offer(PlusPayCompositeOffers.Offer.Vendor.NATIVE);
        // The same offer fills both offer slots, and its details are built from it as well.
        TarifficatorPaymentActivity.Arguments arguments = new TarifficatorPaymentActivity.Arguments(offer, offer,
                new PlusPayCompositeOfferDetails(offer, false, Collections.emptyList()), UUID.randomUUID(),
                new PlusPayPaymentAnalyticsParams("plus_home", new PlusPayAnalyticsParams.Builder().build()),
                PlusPayTestData.configuration(),
                Collections.emptyList());

        // setup() drives the activity through create, start and resume, so the payment begins
        // before this line returns.
        Activity activity = Robolectric.buildActivity(TarifficatorPaymentActivity.class, new TarifficatorPaymentActivity.Starter(
                RuntimeEnvironment.getApplication(), "plus-pay", true, false).build(arguments)).setup().get();
        // The payment completes on main-looper work, so the looper is idled in 10 ms steps, at
        // most 500 times, until the screen finishes.
        PlusPayTestData.runUntilFinished(activity);

        // Guards against runUntilFinished having stopped on its step limit rather than on
        // finishing.
        assertTrue(activity.isFinishing());
        // On this screen an unpaid result comes back as a cancelled activity result, even though
        // the server did answer.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The extra key "TarifficatorPaymentActivity-result" must match the key the activity
        // writes its result under.
        TarifficatorPaymentResultInternal result = IntentCompat.getParcelableExtra(shadowOf(activity).getResultIntent(),
                "TarifficatorPaymentActivity-result", TarifficatorPaymentResultInternal.class);
        // String.valueOf(result) is the failure message, so a wrong result type shows what
        // actually came back.
        assertTrue(String.valueOf(result), result instanceof TarifficatorPaymentResultInternal.Error);
        assertTrue(((TarifficatorPaymentResultInternal.Error) result).getReason() instanceof PlusPaymentFlowErrorReason.Backend);
        // The error carries the service's trace, and its first entry shows the invoice did reach
        // the server.
        assertTrue(((TarifficatorPaymentResultInternal.Error) result).getTrace().get(0).getOperation()
                instanceof SdkComponent.SdkPaymentOperation.Submitted);
    }
}
