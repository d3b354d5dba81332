package com.yandex.strannik.internal.async;

// Stand-in for the sign-in SDK's ChangeListener (the maker's class, missing from the checkout): a
// consumer of one value, as the background tasks deliver results and errors.
public interface ChangeListener<T> {
    void accept(T value);
}
