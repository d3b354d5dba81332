package com.yandex.metrica.impl.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): a callback for one event class, with filters. */
public class Subscription<T> {
    private final EventCallback<T> callback;
    private final List<EventFilter<T>> filters;

    private Subscription(EventCallback<T> callback, List<EventFilter<T>> filters) {
        this.callback = callback;
        this.filters = filters;
    }

    public static <T> Builder<T> newBuilder(EventCallback<T> callback) {
        return new Builder<>(callback);
    }

    public static <T> Builder<T> create(EventCallback<T> callback) {
        return new Builder<>(callback);
    }

    /** Tells the callback when every filter lets the event through. */
    @SuppressWarnings("unchecked")
    void deliver(Object event) {
        T typed = (T) event;
        for (EventFilter<T> filter : filters) {
            if (!filter.accept(typed)) {
                return;
            }
        }
        callback.onEvent(typed);
    }

    public static final class Builder<T> {
        private final EventCallback<T> callback;
        private final List<EventFilter<T>> filters = new ArrayList<>();

        private Builder(EventCallback<T> callback) {
            this.callback = callback;
        }

        public Builder<T> filter(EventFilter<T> filter) {
            filters.add(filter);
            return this;
        }

        public Subscription<T> build() {
            return new Subscription<>(callback, new ArrayList<>(filters));
        }
    }
}
