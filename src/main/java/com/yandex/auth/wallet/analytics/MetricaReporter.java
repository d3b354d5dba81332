/*
 * Forwards WalletEvent instances to a Metrica IReporterInternal. The event's toString becomes the
 * event name, and the wallet version key is added to every payload.
 */
package com.yandex.auth.wallet.analytics;

import com.yandex.metrica.IReporterInternal;

import java.util.HashMap;
import java.util.Map;

public class MetricaReporter {

    public static final String LOG_TAG = "e";

    public final IReporterInternal reporter;


    public MetricaReporter(IReporterInternal reporter) {
        this.reporter = reporter;
    }

    public final void report(WalletEvent event) {
        report(event, new androidx.collection.ArrayMap<>());
    }

    public final void report(WalletEvent event, Map<String, String> payload) {
        // Writes into the caller's map, so payload must accept put. Any version entry already in
        // it is overwritten.
        payload.put(WalletEvent.WALLET_VERSION_NAME_KEY, "1.30");

        // The copy gives the Map<String, Object> form handed to reportEvent, because a Map<String,
        // String> is not assignable to that type.
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, String> e : payload.entrySet())
            map.put(e.getKey(), e.getValue());

        reporter.reportEvent(event.toString(), map);
    }
}
