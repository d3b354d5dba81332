package com.yandex.plus.pay.internal.feature.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.yandex.plus.pay.api.analytics.PlusPayAnalyticsParams;
import com.yandex.plus.pay.api.analytics.PlusPayPaymentAnalyticsParams;
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers;
import com.yandex.plus.pay.api.model.PlusPayPrice;
import com.yandex.plus.pay.internal.network.MediaBillingServerStandIn;

import java.math.BigDecimal;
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

    private final PlusTrace trace = new PlusTrace();
    private final PlusTarifficatorServiceImpl service = new PlusTarifficatorServiceImpl(
            new SdkComponent(MediaBillingServerStandIn.INSTANCE, "42"), new PlusSdkLogger(), () -> trace);
    private final PlusPayPaymentAnalyticsParams analytics =
            new PlusPayPaymentAnalyticsParams("plus_home", new PlusPayAnalyticsParams.Builder().build());

    @Before
    public void resetServer() {
        MediaBillingServerStandIn.INSTANCE.reset();
    }

    private static PlusPayCompositeOffers.Offer offer(PlusPayCompositeOffers.Offer.Vendor vendor) {
        PlusPayPrice price = new PlusPayPrice(new BigDecimal("299.00"), "RUB");
        PlusPayCompositeOffers.Offer.Tariff tariff = new PlusPayCompositeOffers.Offer.Tariff(
                "plus-monthly", "Plus", null, price, Collections.emptyList(), vendor, null);
        return new PlusPayCompositeOffers.Offer("position-1", PlusPayCompositeOffers.Offer.StructureType.TARIFF, tariff,
                Collections.emptyList(), Collections.singletonList(new PlusPayCompositeOffers.Offer.Invoice(0L, price)),
                null, null, new PlusPayCompositeOffers.Offer.Meta("session", "batch", "drive_plus"));
    }

    @Test
    public void nativePurchaseIsSubmittedAndStaysUnpaid() {
        PlusPayCompositeOffers.Offer offer = offer(PlusPayCompositeOffers.Offer.Vendor.NATIVE);
        PaymentResult result = service.startPayment(new PaymentRequest.Native(offer, offer.getInvoices().get(0)),
                analytics, UUID.randomUUID(), Collections.emptyMap(), null);

        assertTrue(result instanceof PaymentResult.NotPaid);
        assertEquals("invoice-1", ((PaymentResult.NotPaid) result).getInvoiceId());
    }

    @Test
    public void storeRequestForNativeOfferIsRejectedAndTraced() {
        try {
            service.startPayment(new PaymentRequest.GooglePlay(offer(PlusPayCompositeOffers.Offer.Vendor.NATIVE)),
                    analytics, UUID.randomUUID(), Collections.emptyMap(), null);
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(trace.items().get(0).getOperation() instanceof PlusTarifficatorServiceImpl.InvalidPaymentStartOperation);
        }
    }
}
