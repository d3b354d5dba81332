package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportException (the maker's, missing from the checkout; never taken from a registry).
// The checked error of the SDK's public calls; it carries its message and cause.
public class PassportException extends Exception {
    public PassportException(String message) {
        super(message);
    }

    public PassportException(Throwable cause) {
        super(cause);
    }
}
