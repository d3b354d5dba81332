package com.yandex.strannik.internal.async;

// Stand-in for the sign-in SDK's Callback (the maker's class, missing from the checkout): receives
// the result of an operation.
public interface Callback<T> {
    void onResult(T result);
}
