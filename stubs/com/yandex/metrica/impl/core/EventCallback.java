package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): told of an event it subscribed to. */
public interface EventCallback<T> {
    void onEvent(T event);
}
