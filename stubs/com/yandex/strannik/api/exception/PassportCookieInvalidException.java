package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportCookieInvalidException (the maker's, missing from the checkout; never taken from a registry).
// The session cookie was refused.
public class PassportCookieInvalidException extends PassportException {
    public PassportCookieInvalidException() {
        super("The session cookie was refused");
    }
}
