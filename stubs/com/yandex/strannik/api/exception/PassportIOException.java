package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportIOException (the maker's, missing from the checkout; never taken from a registry).
// A network or parse failure of an SDK call; it carries the cause.
public class PassportIOException extends java.io.IOException {
    public PassportIOException(Throwable cause) {
        super(cause);
    }
}
