package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportAutoLoginImpossibleException (the maker's, missing from the checkout; never taken from a registry).
// No stored account can sign in without a screen.
public class PassportAutoLoginImpossibleException extends PassportException {
    public PassportAutoLoginImpossibleException(String message) {
        super(message);
    }
}
