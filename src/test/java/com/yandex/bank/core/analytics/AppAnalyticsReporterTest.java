/*
 * Checks that AppAnalyticsReporter, given a metrica reporter and a BankAnalyticsReportQueue,
 * forwards calls from several report methods in call order with their parameters.
 * RecordingReporter implements the reporter interface by adding one string per call to events: the
 * bare name, the name followed by the attribute map's toString, or "error" with the message. The
 * expected strings pin each method's event name and attribute keys. They also show that a null
 * error argument leaves the error key out.
 */
package com.yandex.bank.core.analytics;

import static org.junit.Assert.assertEquals;

import io.appmetrica.analytics.IReporterYandex;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The merged reporter sends each event, with its parameters in order, through the queue to metrica. */
public class AppAnalyticsReporterTest {

    /**
     * Turns each call into one string, so the whole sequence is compared with a single
     * assertEquals.
     */
    private static final class RecordingReporter implements IReporterYandex {
        final List<String> events = new ArrayList<>();

        @Override
        public void reportEvent(String eventName) {
            events.add(eventName);
        }

        @Override
        public void reportEvent(String eventName, Map<String, Object> attributes) {
            // Map.toString prints {key=value, ...} in the map's iteration order, so the expected
            // strings also fix the parameter order.
            events.add(eventName + " " + attributes);
        }

        @Override
        public void reportError(String message, Throwable error) {
            events.add("error " + message);
        }
    }

    @Test
    public void eventsFromDifferentSlicesReachMetricaInOrder() {
        RecordingReporter metrica = new RecordingReporter();
        // The queue sits between the reporter and the recorder; the assertion right after the
        // calls shows all four events have arrived by then.
        AppAnalyticsReporter reporter = new AppAnalyticsReporter(metrica, new BankAnalyticsReportQueue());

        reporter.reportCashbackGetPromoResult(AppAnalyticsReporter.CashbackGetPromoResultResult.ERROR, "timeout");
        // The argument 3 shows up as position=3.
        reporter.trackCardListScrolled(3);
        reporter.reportDisableBiometryDone();
        reporter.reportCashbackGetPromoResult(AppAnalyticsReporter.CashbackGetPromoResultResult.OK, null);

        List<String> expected = new ArrayList<>();
        expected.add("cashback.get_promo_result {result=error, error=timeout}");
        expected.add("card.list.scroll {position=3}");
        expected.add("disable_biometry.done");
        expected.add("cashback.get_promo_result {result=ok}");
        assertEquals(expected, metrica.events);
    }
}
