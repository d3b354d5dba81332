package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportAuthorizationPendingException (the maker's, missing from the checkout; never taken from a registry).
// The device sign-in is not confirmed yet.
public class PassportAuthorizationPendingException extends PassportException {
    public PassportAuthorizationPendingException() {
        super("The device sign-in is not confirmed yet");
    }
}
