package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportRuntimeUnknownException (the maker's, missing from the checkout; never taken from a registry).
// An unexpected failure of an SDK call; it carries its message or cause.
public class PassportRuntimeUnknownException extends RuntimeException {
    public PassportRuntimeUnknownException(String message) {
        super(message);
    }

    public PassportRuntimeUnknownException(Throwable cause) {
        super(cause);
    }
}
