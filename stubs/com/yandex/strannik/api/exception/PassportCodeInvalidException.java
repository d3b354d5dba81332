package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportCodeInvalidException (the maker's, missing from the checkout; never taken from a registry).
// The sign-in code was refused.
public class PassportCodeInvalidException extends PassportException {
    public PassportCodeInvalidException() {
        super("The sign-in code was refused");
    }
}
