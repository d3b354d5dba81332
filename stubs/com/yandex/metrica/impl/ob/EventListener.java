package com.yandex.metrica.impl.ob;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): told of an event it listens to. */
public interface EventListener<T> {
    void onEvent(T event);
}
