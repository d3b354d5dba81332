package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): told of the result of a piece of work. */
public interface ResultCallback<T> {
    void onResult(T result);
}
