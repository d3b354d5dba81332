package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportIOException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportIOException extends java.io.IOException {
    public PassportIOException(Exception p0) {}
}
