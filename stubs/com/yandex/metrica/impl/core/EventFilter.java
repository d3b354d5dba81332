package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): lets only some events through to a subscription. */
public interface EventFilter<T> {
    boolean accept(T event);
}
