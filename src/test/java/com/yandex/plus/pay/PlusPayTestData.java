package com.yandex.plus.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.yandex.plus.pay.api.model.PlusPayCompositeOffers;
import com.yandex.plus.pay.api.model.PlusPayPrice;
import com.yandex.plus.pay.ui.core.api.config.PlusPayUIPaymentConfiguration;
import com.yandex.plus.pay.ui.core.api.config.PlusPreferredPaymentFlow;

import java.math.BigDecimal;
import java.util.Collections;

/** What the Plus purchase tests share: one monthly offer, the default payment UI configuration, running a screen out. */
public final class PlusPayTestData {

    private PlusPayTestData() {
    }

    /** A one-tariff offer of 299 RUB from the vendor, with its one invoice. */
    public static PlusPayCompositeOffers.Offer offer(PlusPayCompositeOffers.Offer.Vendor vendor) {
        PlusPayPrice price = new PlusPayPrice(new BigDecimal("299.00"), "RUB");
        PlusPayCompositeOffers.Offer.Tariff tariff = new PlusPayCompositeOffers.Offer.Tariff(
                "plus-monthly", "Plus", null, price, Collections.emptyList(), vendor, null);
        return new PlusPayCompositeOffers.Offer("position-1", PlusPayCompositeOffers.Offer.StructureType.TARIFF, tariff,
                Collections.emptyList(), Collections.singletonList(new PlusPayCompositeOffers.Offer.Invoice(0L, price)),
                null, null, new PlusPayCompositeOffers.Offer.Meta("session", "batch", "drive_plus"));
    }

    public static PlusPayUIPaymentConfiguration configuration() {
        return new PlusPayUIPaymentConfiguration(Collections.emptySet(), false, false, false, false, null,
                PlusPreferredPaymentFlow.DEFAULT);
    }

    /** Runs the main looper until the activity finishes (at most about five seconds). */
    public static void runUntilFinished(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
