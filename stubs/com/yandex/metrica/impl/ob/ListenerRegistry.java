package com.yandex.metrica.impl.ob;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): a listener as registered on the event bus. */
public class ListenerRegistry<T> {
    final EventListener<T> listener;

    private ListenerRegistry(EventListener<T> listener) {
        this.listener = listener;
    }

    public static class Builder<T> {
        private final EventListener<T> listener;

        public Builder(EventListener<T> listener) {
            this.listener = listener;
        }

        public ListenerRegistry<T> build() {
            return new ListenerRegistry<>(listener);
        }
    }
}
