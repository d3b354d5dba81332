package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportLinkageNotPossibleException (the maker's, missing from the checkout; never taken from a registry).
// The accounts cannot be linked.
public class PassportLinkageNotPossibleException extends PassportException {
    public PassportLinkageNotPossibleException() {
        super("The accounts cannot be linked");
    }
}
