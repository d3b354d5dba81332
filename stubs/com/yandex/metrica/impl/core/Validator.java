package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): checks an API argument; throws IllegalArgumentException with the reason. */
public interface Validator<T> {
    void check(T value);
}
