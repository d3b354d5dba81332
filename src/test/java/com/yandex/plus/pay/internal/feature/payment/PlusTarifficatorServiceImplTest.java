/*
 * Checks the tarifficator service against the shared billing server object, with no screen
 * involved. A native offer's first invoice goes through startPayment and comes back as NotPaid
 * carrying the server's invoice id. A GooglePlay request built around a native offer throws
 * IllegalStateException after the service has recorded an invalid-start operation in the trace.
 * The server is reset before each test so every test starts from the same server state.
 */
package com.yandex.plus.pay.internal.feature.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.yandex.plus.pay.PlusPayTestData;
import com.yandex.plus.pay.api.analytics.PlusPayAnalyticsParams;
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams;
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers;
import com.yandex.plus.pay.internal.network.MediaBillingServerStandIn;

import java.util.Collections;
import java.util.UUID;

import logging.PlusSdkLogger;
import payment.PaymentRequest;
import payment.PaymentResult;
import sdk.SdkComponent;
import tracing.PlusTrace;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Subscription purchase: the tarifficator submits the offer's invoice to the billing backend and reports how it ended. */
@RunWith(RobolectricTestRunner.class)
public class PlusTarifficatorServiceImplTest {

    /**
     * Kept as a field so the test can inspect what the service recorded: the service's trace
     * supplier below returns this one instance on every call, not a new trace.
     */
    private final PlusTrace trace = new PlusTrace();
    private final PlusTarifficatorServiceImpl service = new PlusTarifficatorServiceImpl(
            new SdkComponent(MediaBillingServerStandIn.INSTANCE, "42"), new PlusSdkLogger(), () -> trace);
    private final PlusPayPaymentAnalyticsParams analytics =
            new PlusPayPaymentAnalyticsParams("plus_home", new PlusPayAnalyticsParams.Builder().build());

    /**
     * INSTANCE is one object for the whole test run, so state left by an earlier test would
     * otherwise leak into the next.
     */
    @Before
    public void resetServer() {
        MediaBillingServerStandIn.INSTANCE.reset();
    }

    @Test
    public void nativePurchaseIsSubmittedAndStaysUnpaid() {
        PlusPayCompositeOffers.Offer offer = PlusPayTestData.offer(PlusPayCompositeOffers.Offer.Vendor.NATIVE);
        PaymentResult result = service.startPayment(new PaymentRequest.Native(offer, offer.getInvoices().get(0)),
                analytics, UUID.randomUUID(), Collections.emptyMap(), null);

        // A submitted native payment that the server does not mark paid ends as NotPaid, not as an
        // exception.
        assertTrue(result instanceof PaymentResult.NotPaid);
        assertEquals("invoice-1", ((PaymentResult.NotPaid) result).getInvoiceId());
    }

    /**
     * Test of a request type that does not match the offer's vendor.
     */
    @Test
    public void storeRequestForNativeOfferIsRejectedAndTraced() {
        try {
            // The request asks for a store purchase, but the offer's tariff vendor is NATIVE; this
            // mismatch is what the service rejects.
            service.startPayment(new PaymentRequest.GooglePlay(PlusPayTestData.offer(PlusPayCompositeOffers.Offer.Vendor.NATIVE)),
                    analytics, UUID.randomUUID(), Collections.emptyMap(), null);
            // Reached only if startPayment returns normally, which would mean the mismatch went
            // through.
            fail();
        } catch (IllegalStateException expected) {
            // The first trace item must be the invalid-start operation, so the rejection is traced
            // before the exception leaves the service.
            assertTrue(trace.items().get(0).getOperation() instanceof PlusTarifficatorServiceImpl.InvalidPaymentStartOperation);
        }
    }
}
