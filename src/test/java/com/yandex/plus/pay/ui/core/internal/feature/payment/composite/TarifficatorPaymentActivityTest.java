package com.yandex.plus.pay.ui.core.internal.feature.payment.composite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.core.content.IntentCompat;

import com.yandex.plus.pay.api.analytics.PlusPayAnalyticsParams;
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams;
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers;
import com.yandex.plus.pay.api.model.PlusPayPrice;
import com.yandex.plus.pay.internal.feature.payment.PlusTarifficatorServiceImpl;
import com.yandex.plus.pay.internal.model.PlusPayCompositeOfferDetails;
import com.yandex.plus.pay.internal.network.MediaBillingServerStandIn;
import com.yandex.plus.pay.ui.api.feature.payment.PlusPaymentFlowErrorReason;
import com.yandex.plus.pay.ui.core.api.config.PlusPayUIPaymentConfiguration;
import com.yandex.plus.pay.ui.core.api.config.PlusPreferredPaymentFlow;
import com.yandex.plus.pay.ui.core.internal.tarifficator.TarifficatorPaymentResultInternal;

import java.math.BigDecimal;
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

    @Before
    public void setUp() {
        MediaBillingServerStandIn.INSTANCE.reset();
        PlusTarifficatorServiceImpl service = new PlusTarifficatorServiceImpl(
                new SdkComponent(MediaBillingServerStandIn.INSTANCE, "42"), new PlusSdkLogger(), PlusTrace::new);
        PaymentKoin.INSTANCE.register("plus-pay", KoinApplication.Companion.init()
                .modules(PaymentModules.INSTANCE.tarifficatorPayment(service, new PlusSdkLogger())).getKoin());
    }

    @After
    public void tearDown() {
        PaymentKoin.INSTANCE.unregister("plus-pay");
    }

    @Test
    public void nativePaymentEndsUnpaidAndIsHandedBackAsCancelled() throws InterruptedException {
        PlusPayPrice price = new PlusPayPrice(new BigDecimal("299.00"), "RUB");
        PlusPayCompositeOffers.Offer offer = new PlusPayCompositeOffers.Offer("position-1",
                PlusPayCompositeOffers.Offer.StructureType.TARIFF,
                new PlusPayCompositeOffers.Offer.Tariff("plus-monthly", "Plus", null, price, Collections.emptyList(),
                        PlusPayCompositeOffers.Offer.Vendor.NATIVE, null),
                Collections.emptyList(), Collections.singletonList(new PlusPayCompositeOffers.Offer.Invoice(0L, price)),
                null, null, new PlusPayCompositeOffers.Offer.Meta("session", "batch", "drive_plus"));
        TarifficatorPaymentActivity.Arguments arguments = new TarifficatorPaymentActivity.Arguments(offer, offer,
                new PlusPayCompositeOfferDetails(offer, false, Collections.emptyList()), UUID.randomUUID(),
                new PlusPayPaymentAnalyticsParams("plus_home", new PlusPayAnalyticsParams.Builder().build()),
                new PlusPayUIPaymentConfiguration(Collections.emptySet(), false, false, false, false, null,
                        PlusPreferredPaymentFlow.DEFAULT),
                Collections.emptyList());

        Activity activity = Robolectric.buildActivity(TarifficatorPaymentActivity.class, new TarifficatorPaymentActivity.Starter(
                RuntimeEnvironment.getApplication(), "plus-pay", true, false).build(arguments)).setup().get();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        TarifficatorPaymentResultInternal result = IntentCompat.getParcelableExtra(shadowOf(activity).getResultIntent(),
                "TarifficatorPaymentActivity-result", TarifficatorPaymentResultInternal.class);
        assertTrue(String.valueOf(result), result instanceof TarifficatorPaymentResultInternal.Error);
        assertTrue(((TarifficatorPaymentResultInternal.Error) result).getReason() instanceof PlusPaymentFlowErrorReason.Backend);
        assertTrue(((TarifficatorPaymentResultInternal.Error) result).getTrace().get(0).getOperation()
                instanceof SdkComponent.SdkPaymentOperation.Submitted);
    }
}
