package com.yandex.strannik.internal.k.error;

// Stand-in for the sign-in SDK class BaseException (the maker's, missing from the checkout; never taken from a registry).
// The base of the SDK's backend errors; it carries the error text.
public class BaseException extends Exception {
    public BaseException(String error) {
        super(error);
    }
}
