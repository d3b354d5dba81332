package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportFailedResponseException (the maker's, missing from the checkout; never taken from a registry).
// The backend answered with an error; the message is its text.
public class PassportFailedResponseException extends PassportException {
    public PassportFailedResponseException(String message) {
        super(message);
    }
}
