package com.yandex.metrica;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the analytics SDK's YandexMetricaInternal (the maker's, missing from the checkout):
// reporters by API key that keep the reported events in memory and log them, in place of the
// analytics service. Written for issue 18 before the P02 analytics stand-ins land; keep one copy
// when they do.
public final class YandexMetricaInternal {
    private static final Map<String, MemoryReporter> REPORTERS = new HashMap<>();

    private YandexMetricaInternal() {
    }

    public static synchronized IReporterInternal getReporter(Context context, String apiKey) {
        MemoryReporter reporter = REPORTERS.get(apiKey);
        if (reporter == null) {
            reporter = new MemoryReporter(apiKey);
            REPORTERS.put(apiKey, reporter);
        }
        return reporter;
    }

    /** The events a reporter got, in order. */
    public static synchronized List<String> reportedEvents(String apiKey) {
        MemoryReporter reporter = REPORTERS.get(apiKey);
        return reporter == null ? Collections.<String>emptyList() : new ArrayList<>(reporter.events);
    }

    static final class MemoryReporter implements IReporterInternal {
        final String apiKey;
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        MemoryReporter(String apiKey) {
            this.apiKey = apiKey;
        }

        @Override
        public void reportEvent(String eventName) {
            events.add(eventName);
            Log.d("Metrica", eventName);
        }

        @Override
        public void reportEvent(String eventName, Map<String, Object> attributes) {
            events.add(eventName);
            Log.d("Metrica", eventName + " " + attributes);
        }

        @Override
        public void reportError(String message, Throwable error) {
            events.add("error: " + message);
            Log.w("Metrica", message, error);
        }

        @Override
        public void reportUnhandledException(Throwable exception) {
            events.add("crash: " + exception);
            Log.e("Metrica", "unhandled", exception);
        }
    }
}
