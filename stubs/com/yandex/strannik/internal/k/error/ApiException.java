package com.yandex.strannik.internal.k.error;

// Stand-in for the sign-in SDK class ApiException (the maker's, missing from the checkout; never taken from a registry).
// The backend answered with an error; the message is its error code or text.
public class ApiException extends Exception {
    public ApiException(String error) {
        super(error);
    }
}
