package com.yandex.metrica;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Metrica collection server: what the app reported, kept in memory in the order it
 * came (the SDK would queue it and send it). Each event carries the API key of its reporter.
 */
public final class ReportedEvents {
    public static final class Event {
        public final String apiKey;
        public final String kind;
        public final String name;
        public final String value;
        public final Map<String, Object> attributes;
        public final Throwable error;

        Event(String apiKey, String kind, String name, String value, Map<String, Object> attributes, Throwable error) {
            this.apiKey = apiKey;
            this.kind = kind;
            this.name = name;
            this.value = value;
            this.attributes = attributes == null ? Collections.<String, Object>emptyMap()
                    : Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
            this.error = error;
        }

        @Override
        public String toString() {
            return kind + " " + name + (value != null ? " " + value : "") + (attributes.isEmpty() ? "" : " " + attributes);
        }
    }

    private static final List<Event> events = new ArrayList<>();

    private ReportedEvents() {
    }

    public static synchronized void add(String apiKey, String kind, String name, String value, Map<String, Object> attributes, Throwable error) {
        events.add(new Event(apiKey, kind, name, value, attributes, error));
    }

    /** Everything reported so far. */
    public static synchronized List<Event> all() {
        return new ArrayList<>(events);
    }
}
